/*
 * Checks ConnectionSpecSelector against real SSL sockets. It tries its specs in list order and
 * narrows the socket's protocols and suites to the first one that fits. It remembers where it
 * stopped, so the next call goes on from there, and it throws once none is left. A second test
 * uses Conscrypt to check the fallback suite.
 */
package app.network;

import static org.junit.Assert.*;

import b7.h_2;

import java.net.UnknownServiceException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class ConnectionSpecSelectorTest {
    static final String GCM = "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", CBC = "TLS_RSA_WITH_AES_128_CBC_SHA";

    /**
     * A null protocols array and no suites leave the builder's d and b uncalled, so spec(null)
     * sets neither. The first test shows that such a spec matches any socket and leaves its suites
     * unchanged.
     */
    static h_2 spec(String[] protocols, String... suites) {
        h_2.a_2 b = new h_2.a_2();
        if (protocols != null) b.d(protocols);
        if (suites.length > 0) b.b(suites);
        return new h_2(b);
    }

    static SSLSocket socket(SSLContext ctx) throws Exception {
        return (SSLSocket) ctx.getSocketFactory().createSocket();
    }

    @Test
    public void picksFirstCompatibleNarrowsThenRunsOut() throws Exception {
        h_2 all = spec(null);
        ConnectionSpecSelector s = new ConnectionSpecSelector(List.of(
                spec(new String[]{"SSLv3"}), spec(new String[]{"TLSv1.2"}, "SSL_RSA_WITH_AES_128_CBC_SHA", GCM), all));
        SSLSocket sock = socket(SSLContext.getDefault());
        // The SSLv3-only spec is skipped because the default context's sockets do not enable
        // SSLv3, so the second spec is picked.
        assertSame(s.connectionSpecs.get(1), s.selectConnectionSpec(sock));
        assertArrayEquals(new String[]{"TLSv1.2"}, sock.getEnabledProtocols());
        assertArrayEquals(new String[]{GCM, CBC}, sock.getEnabledCipherSuites()); // socket's order, prefix ignored
        // Still true because a later spec in the list remains to be tried.
        assertTrue(s.fallbackPossible);

        SSLSocket fresh = socket(SSLContext.getDefault());
        String[] suites = fresh.getEnabledCipherSuites();
        // The fresh socket gets the third spec: the selector goes on past the spec it picked last
        // instead of starting over.
        assertSame(all, s.selectConnectionSpec(fresh));
        // The last spec has been used, so no fallback is left.
        assertFalse(s.fallbackPossible);
        assertArrayEquals(suites, fresh.getEnabledCipherSuites());
        try {
            // Every spec has now been used, so the next socket gets UnknownServiceException.
            s.selectConnectionSpec(socket(SSLContext.getDefault()));
            fail();
        } catch (UnknownServiceException expected) {
        }
    }

    @Test
    public void fallbackAddsScsv() throws Exception {
        // Conscrypt (on the test class path) supports TLS_FALLBACK_SCSV; the JDK's provider does not.
        SSLContext ctx = SSLContext.getInstance("TLS",
                (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getDeclaredConstructor().newInstance());
        // Null managers and random make init use the provider's defaults.
        ctx.init(null, null, null);
        ConnectionSpecSelector s = new ConnectionSpecSelector(List.of(spec(new String[]{"TLSv1.2"}, CBC)));
        // With isFallback set, TLS_FALLBACK_SCSV is appended after the spec's suites when the
        // socket supports it.
        s.isFallback = true;
        SSLSocket sock = socket(ctx);
        s.selectConnectionSpec(sock);
        assertArrayEquals(new String[]{CBC, "TLS_FALLBACK_SCSV"}, sock.getEnabledCipherSuites());
    }
}
