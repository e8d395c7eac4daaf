// Stand-in for OkHttp's ConnectionSpec: cipher suites c and protocols d (null = all allowed).
package b7;

import java.util.Arrays;

import javax.net.ssl.SSLSocket;

public final class h_2 {
    public final String[] c;
    public final String[] d;

    public h_2(a_2 builder) {
        c = builder.c;
        d = builder.d;
    }

    // Compatible when the socket enables at least one of the spec's protocols and of its suites.
    public boolean a(SSLSocket socket) {
        return (d == null || c7.c_2.m(c7.c_2.f, d, socket.getEnabledProtocols()).length > 0)
                && (c == null || c7.c_2.m(f_2.b, c, socket.getEnabledCipherSuites()).length > 0);
    }

    @Override
    public String toString() {
        return "ConnectionSpec(cipherSuites=" + Arrays.toString(c) + ", protocols=" + Arrays.toString(d) + ")";
    }

    public static final class a_2 {
        String[] c;
        String[] d;

        public a_2() {
        }

        public a_2(h_2 spec) {
            c = spec.c;
            d = spec.d;
        }

        public a_2 b(String... cipherSuites) {
            c = cipherSuites.clone();
            return this;
        }

        public a_2 d(String... protocols) {
            d = protocols.clone();
            return this;
        }
    }
}
