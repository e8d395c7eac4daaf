// Stand-in for the app's request error: wraps the VolleyError a request failed with (message: the cause's text).
package network;

import com.android.volley.VolleyError;

public class RequestError extends VolleyError {
    public RequestError(VolleyError cause) {
        super(cause);
    }
}
