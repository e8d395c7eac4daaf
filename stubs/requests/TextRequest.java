// Stand-in for the app's string request: a Volley StringRequest reporting to network.Response callbacks.
package requests;

import com.android.volley.toolbox.StringRequest;

import network.RequestError;
import network.Response;

public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Response.ResponseCallback listener, Response.ErrorCallback errorListener) {
        super(method, url, listener::onResponse, e -> errorListener.onError(new RequestError(e)));
    }
}
