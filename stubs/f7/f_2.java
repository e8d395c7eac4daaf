// Stand-in for OkHttp's RealInterceptorChain: request f, allocation b, timeouts i/j/k; a(..) runs the next interceptor.
package f7;

import java.util.List;

import b7.r_2;
import b7.v_2;
import b7.y_2;

public class f_2 {
    public List<r_2> interceptors;
    public int index;
    public v_2 f;
    public e7.f_2 b;
    public c_2 codec;
    public e7.c_2 connection;
    public int i, j, k;

    public y_2 a(v_2 request, e7.f_2 streamAllocation, c_2 httpCodec, e7.c_2 conn) {
        f_2 next = new f_2();
        next.interceptors = interceptors;
        next.index = index + 1;
        next.f = request;
        next.b = streamAllocation;
        next.codec = httpCodec;
        next.connection = conn;
        next.i = i;
        next.j = j;
        next.k = k;
        // Skips OkHttp's checks: OkHttp throws AssertionError when index passes the last
        // interceptor, while here the list throws IndexOutOfBoundsException.
        return interceptors.get(index).a(next);
    }
}
