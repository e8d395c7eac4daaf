// Stand-in for Glide's CustomTarget (not served here): receives a loaded resource.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<T>
{
    // The loaded resource, on the main thread
    public abstract void onResourceReady(T resource);

    // Drop the resource; this stand-in never clears a load, so never calls it.
    public abstract void onLoadCleared(Drawable placeholder);
}
