// Stand-in for OkHttp's StreamAllocation: its lock d, codec n and connection (one, made on demand).
package e7;

import java.io.IOException;

public class f_2 {
    public final Object d = new Object();
    public f7.c_2 n;
    public c_2 connection;

    public c_2 e(int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnFailure,
                 boolean extensiveHealthChecks) throws IOException {
        // Never connects, checks health or throws, and ignores every argument, unlike OkHttp,
        // which dials a route here.
        if (connection == null) {
            connection = new c_2();
        }
        return connection;
    }

    public c_2 b() {
        return connection;
    }
}
