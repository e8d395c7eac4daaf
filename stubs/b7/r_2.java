// Stand-in for OkHttp's Interceptor: only the member app.network calls.
package b7;

public interface r_2 {
    y_2 a(f7.f_2 chain);
}
