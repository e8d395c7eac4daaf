// Stand-in for Glide's RequestListener (not served here): told of each load's outcome.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Unlike Glide's, these callbacks return nothing, so a listener cannot keep the resource from the
 * target.
 */
public interface RequestListener<T>
{
    // The loaded resource, on the main thread, before the target gets it
    void onResourceReady(T resource);

    // The load failed; the target is left alone
    void onLoadFailed(GlideException e);
}
