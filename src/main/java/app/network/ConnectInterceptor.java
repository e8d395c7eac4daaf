/*
 * Gets a connection stream for a request as one step of a chain: it asks the chain's allocation
 * object for a connection, builds a codec from it, stores that codec on the allocation under its
 * lock, and passes all of these to the chain's next call.
 */
package app.network;

import b7.r_2;
import b7.s_2;
import b7.v_2;
import b7.y_2;

import java.io.IOException;

public final class ConnectInterceptor implements r_2 {
    public final s_2 client;

    public ConnectInterceptor(s_2 client) {
        this.client = client;
    }

    @Override
    public final y_2 a(f7.f_2 chain) {
        v_2 request = chain.f;
        e7.f_2 streamAllocation = chain.b;

        // A request whose b value is not exactly "GET" asks for extensive health checks, and the
        // comparison is case-sensitive.
        boolean doExtensiveHealthChecks = !request.b.equals("GET");
        f7.c_2 httpCodec;
        try {
            httpCodec = streamAllocation.e(chain.i, chain.j, chain.k,
                    client.B, doExtensiveHealthChecks).h(client, chain, streamAllocation);
            synchronized (streamAllocation.d) {
                streamAllocation.n = httpCodec;
            }
        } catch (IOException e) {
            throw new e7.d_2(e);
        }

        return chain.a(request, streamAllocation, httpCodec, streamAllocation.b());
    }

}
