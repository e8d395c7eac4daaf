package app.editor;

import network.RequestError;
import network.Response;

public final class TextureErrorListener implements Response.ErrorCallback
{
    /**
     * Failures are only printed, and the adapter keeps its saved list.
     */
    @Override
    public final void onError(RequestError error)
    {
        error.printStackTrace();
    }
}
