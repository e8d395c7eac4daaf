// Stand-in for OkHttp's RealConnection: only the codec it makes for a stream.
package e7;

import b7.s_2;

public class c_2 {
    public f7.c_2 h(s_2 client, f7.f_2 chain, f_2 streamAllocation) {
        // Ignores its arguments and returns a bare codec, whereas OkHttp builds an HTTP/1 or
        // HTTP/2 codec over this connection's socket.
        return new f7.c_2();
    }
}
