// Stand-in for OkHttp's CipherSuite: its order by name, which ignores the "TLS_"/"SSL_" prefix.
package b7;

import java.util.Comparator;

public final class f_2 {
    public static final Comparator<String> b = (x, y) -> x.substring(4).compareTo(y.substring(4));
}
