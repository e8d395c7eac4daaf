// Stand-in for Glide's entry point (not served here): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Glide
{
    static final Glide glide = new Glide();

    // One background thread, so loads into the same view finish in the order they were asked for.
    final Executor executor = Executors.newSingleThreadExecutor(r -> {
        final Thread thread = new Thread(r, "glide");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Unlike Glide, loads are never bound to the context's lifecycle.
     */
    public static RequestManager with(Context context)
    {
        return new RequestManager(glide, context);
    }
}
