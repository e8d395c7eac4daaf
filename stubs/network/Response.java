// Stand-in for the app's Volley listener types: the success and error callbacks of a request.
package network;

public final class Response {
    public interface ResponseCallback {
        void onResponse(Object response);
    }

    public interface ErrorCallback {
        void onError(RequestError error);
    }
}
