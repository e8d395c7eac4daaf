// Stand-in for OkHttp's RouteException: an unchecked wrapper of a connect failure.
package e7;

import java.io.IOException;

public class d_2 extends RuntimeException {
    public d_2(IOException cause) {
        super(cause);
    }
}
