/*
 * Drives ConnectInterceptor.a over a chain built by chain(). The chain's only interceptor records
 * the chain handed to it, and its e7.f_2 records the fifth argument of e() and can be made to
 * throw. The shared log therefore holds that flag first and the next chain second, and the
 * assertions compare both with the original.
 */
package app.network;

import static org.junit.Assert.*;

import b7.s_2;
import b7.v_2;
import b7.y_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConnectInterceptorTest {
    /**
     * Static and shared by both tests; the first test clears it for each method before reading it.
     */
    static final List<Object> log = new ArrayList<>();

    static f7.f_2 chain(String method, e7.f_2 alloc) {
        f7.f_2 c = new f7.f_2();
        // Records what ConnectInterceptor passes on, then returns a new y_2 so the call completes.
        c.interceptors = List.of(next -> {
            log.add(next);
            return new y_2();
        });
        c.f = new v_2(method);
        c.b = alloc;
        return c;
    }

    static e7.f_2 alloc(IOException failure) {
        return new e7.f_2() {
            @Override
            public e7.c_2 e(int a, int b, int c, boolean retry, boolean extensive) throws IOException {
                log.add(extensive);
                if (failure != null) throw failure;
                return super.e(a, b, c, retry, extensive);
            }
        };
    }

    @Test
    public void connectsStoresCodecAndProceeds() {
        for (String method : new String[]{"GET", "POST"}) {
            log.clear();
            e7.f_2 alloc = alloc(null);
            f7.f_2 c = chain(method, alloc);
            new ConnectInterceptor(new s_2()).a(c);
            // The fifth argument of e() must be false for GET and true for POST.
            assertEquals(!method.equals("GET"), log.get(0));
            f7.f_2 next = (f7.f_2) log.get(1);
            assertSame(c.f, next.f);
            assertSame(alloc, next.b);
            // After the call, alloc.n must be set and must be the same object the next chain gets
            // as codec, and alloc.b() must be the chain's connection.
            assertNotNull(alloc.n);
            assertSame(alloc.n, next.codec);
            assertSame(alloc.b(), next.connection);
        }
    }

    @Test
    public void connectFailureIsWrapped() {
        IOException failure = new IOException("down");
        try {
            // The IOException thrown by e() must come out wrapped in an e7.d_2 whose cause it is.
            new ConnectInterceptor(new s_2()).a(chain("GET", alloc(failure)));
            fail();
        } catch (e7.d_2 e) {
            assertSame(failure, e.getCause());
        }
    }
}
