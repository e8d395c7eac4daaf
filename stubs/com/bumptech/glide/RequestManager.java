// Stand-in for Glide's RequestManager (not served here): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public final class RequestManager
{
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();
    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context)
    {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(byte[] bytes)
    {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(bytes);
    }
}
