/*
 * Picks the next acceptable connection spec for a TLS socket from an ordered list, then configures
 * the socket with it. Each call resumes at nextModeIndex, so repeated calls on new sockets step
 * forward through the list. fallbackPossible records whether a later spec would also fit this
 * socket. isFallback, which this class only reads, decides whether the fallback signalling cipher
 * suite is appended.
 */
package app.network;

import b7.h_2;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    public final List<h_2> connectionSpecs;
    /**
     * This is the first index the next call tries. It only moves forward, so a spec once chosen or
     * skipped is never tried again by this selector.
     */
    public int nextModeIndex = 0;
    public boolean isFallback;
    public boolean fallbackPossible;

    public ConnectionSpecSelector(List<h_2> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public h_2 selectConnectionSpec(SSLSocket sslSocket) throws UnknownServiceException {
        h_2 tlsConfiguration = null;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            h_2 connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.a(sslSocket)) {
                nextModeIndex = i + 1;
                tlsConfiguration = connectionSpec;
                break;
            }
        }

        // No remaining spec accepts the socket. This also happens when the list is empty or
        // earlier calls used up every spec.
        if (tlsConfiguration == null) {
            String appendable =
                    "Unable to find acceptable protocols. isFallback=" + isFallback
                    + ", modes=" + connectionSpecs
                    + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols());
            throw new UnknownServiceException(appendable);
        }

        // Only specs after the chosen one are scanned, which tells whether a later call could
        // still succeed.
        fallbackPossible = false;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).a(sslSocket)) {
                fallbackPossible = true;
                break;
            }
        }

        // A non-null spec list is combined with the socket's enabled values through c7.c_2.m, and
        // a null list keeps everything the socket has enabled.
        String[] cipherSuites = tlsConfiguration.c != null
                ? c7.c_2.m(b7.f_2.b, sslSocket.getEnabledCipherSuites(), tlsConfiguration.c)
                : sslSocket.getEnabledCipherSuites();
        String[] protocols = tlsConfiguration.d != null
                ? c7.c_2.m(c7.c_2.f, sslSocket.getEnabledProtocols(), tlsConfiguration.d)
                : sslSocket.getEnabledProtocols();

        // On a fallback attempt, also offer the fallback signalling cipher suite if the socket supports it
        String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator comparator = b7.f_2.b;
        int fallbackScsvIndex = -1;
        for (int i = 0; i < supportedCipherSuites.length; i++) {
            if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = i;
                break;
            }
        }
        // For example, with three suites and a supported TLS_FALLBACK_SCSV on a fallback attempt,
        // the array grows to four with that suite last.
        if (isFallback && fallbackScsvIndex != -1) {
            String[] extended = new String[cipherSuites.length + 1];
            System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
            extended[extended.length - 1] = supportedCipherSuites[fallbackScsvIndex];
            cipherSuites = extended;
        }

        // The spec applied to the socket carries the computed arrays, while the method returns the
        // unmodified chosen spec.
        h_2.a_2 builder = new h_2.a_2(tlsConfiguration);
        builder.b(cipherSuites);
        builder.d(protocols);
        h_2 specToApply = new h_2(builder);
        if (specToApply.d != null) {
            sslSocket.setEnabledProtocols(specToApply.d);
        }
        if (specToApply.c != null) {
            sslSocket.setEnabledCipherSuites(specToApply.c);
        }

        return tlsConfiguration;
    }
}
