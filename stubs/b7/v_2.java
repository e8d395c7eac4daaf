// Stand-in for OkHttp's Request: only its method.
package b7;

public class v_2 {
    public final String b;

    public v_2(String method) {
        b = method;
    }
}
