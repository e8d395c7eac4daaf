/*
 * Volley error callback that only prints the failure's stack trace, plus a helper that joins three
 * strings.
 */
package app.editor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener
{
    /**
     * Null arguments become the text "null" through string concatenation.
     */
    public static String concat(String s1, String s2, String s3)
    {
        return s1 + s2 + s3;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
    }
}
