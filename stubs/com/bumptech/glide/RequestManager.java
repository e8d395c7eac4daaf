// Stand-in for Glide's RequestManager (not served here): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import imageoptions.ImageOptions;

public final class RequestManager
{
    public static final ImageOptions s = new ImageOptions();
    public final Glide i;
    public final Context j;

    RequestManager(Glide i, Context j)
    {
        this.i = i;
        this.j = j;
    }

    public RequestBuilder<Drawable> l(byte[] bytes)
    {
        return new RequestBuilder<>(i, this, Drawable.class, j).z(bytes);
    }
}
