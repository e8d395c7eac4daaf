/*
 * Volley error callback for the texture request that only prints the stack trace.
 */
package app.editor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TextureErrorListener implements Response.ErrorListener
{
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
    }
}
