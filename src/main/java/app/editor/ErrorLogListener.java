package app.editor;

import network.RequestError;
import network.Response;

public final class ErrorLogListener implements Response.ErrorCallback
{
    public static String concat(String s1, String s2, String s3)
    {
        return s1 + s2 + s3;
    }

    /**
     * Failures are only printed, and the adapter keeps its saved list.
     */
    @Override
    public void onError(RequestError error)
    {
        error.printStackTrace();
    }
}
