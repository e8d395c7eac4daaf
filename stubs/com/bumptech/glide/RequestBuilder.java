// Stand-in for Glide's RequestBuilder (not served here): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Decodes the model on Glide's background thread and hands the result (a Bitmap, or a
 * BitmapDrawable for any other resource class) to the listener and the target on the main thread.
 */
public final class RequestBuilder<T>
{
    private final Glide glide;
    private final Class<T> resourceClass;
    private final Context context;
    private Object model;
    private int width, height;
    private boolean crop;
    private RequestListener<T> listener;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> resourceClass, Context context)
    {
        this.glide = glide;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    // An http(s), content:// or file:// string, a plain path, a Uri, bytes or a Bitmap
    public RequestBuilder<T> load(Object model)
    {
        this.model = model;
        return this;
    }

    // No thumbnail pass here: the full image is the only one delivered.
    public RequestBuilder<T> thumbnail(float sizeMultiplier)
    {
        return this;
    }

    // Centre-crop to the size given by override, or else to the target view's size
    public RequestBuilder<T> centerCrop()
    {
        crop = true;
        return this;
    }

    // Without centerCrop() the image is only scaled down to fit within this size.
    public RequestBuilder<T> override(int width, int height)
    {
        this.width = width;
        this.height = height;
        return this;
    }

    // No cache here, so the options change nothing.
    public RequestBuilder<T> apply(RequestOptions options)
    {
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener)
    {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView view)
    {
        start(new CustomTarget<T>()
        {
            @Override
            public void onResourceReady(T resource)
            {
                view.setImageDrawable((Drawable) resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder)
            {
            }
        }, view);
    }

    // Loads the given request into the target.
    public void into(CustomTarget<T> target, RequestBuilder<T> request)
    {
        request.start(target, null);
    }

    private void start(final CustomTarget<T> target, final ImageView view)
    {
        final Object model = this.model;
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            GlideException error = null;
            try
            {
                bitmap = decode(model);
            }
            catch (Exception e)
            {
                error = new GlideException("Failed to load " + model + ": " + e, e);
            }
            final Bitmap result = bitmap;
            final GlideException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> deliver(target, view, result, failure));
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(CustomTarget<T> target, ImageView view, Bitmap bitmap, GlideException error)
    {
        // Unlike Glide, the target gets no failure call, so no error drawable is ever set on it.
        if (error != null)
        {
            if (listener != null)
                listener.onLoadFailed(error);
            return;
        }
        int w = width, h = height;
        if (crop && w <= 0 && view != null)
        {
            w = view.getWidth();
            h = view.getHeight();
        }
        // Unlike Glide, which sizes to the view by default and applies the ImageView's scale type,
        // an image with no override and no centerCrop() is delivered at full size.
        if (w > 0 && h > 0)
            bitmap = crop ? centreCrop(bitmap, w, h) : fitWithin(bitmap, w, h);
        final T resource = (T) (resourceClass == Bitmap.class ? bitmap
                : new BitmapDrawable(context.getResources(), bitmap));
        if (listener != null)
            listener.onResourceReady(resource);
        target.onResourceReady(resource);
    }

    private Bitmap decode(Object model) throws IOException
    {
        if (model instanceof Bitmap)
            return (Bitmap) model;
        Bitmap bitmap;
        if (model instanceof byte[])
            bitmap = BitmapFactory.decodeByteArray((byte[]) model, 0, ((byte[]) model).length);
        else if (model == null)
            throw new IOException("no image given");
        else
            try (InputStream in = open(model))
            {
                bitmap = BitmapFactory.decodeStream(in);
            }
        if (bitmap == null)
            throw new IOException("cannot decode the image");
        return bitmap;
    }

    private InputStream open(Object model) throws IOException
    {
        final Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        final String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme))
        {
            final HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() >= 400)
                throw new IOException("HTTP " + connection.getResponseCode());
            return connection.getInputStream();
        }
        if ("content".equals(scheme))
            return context.getContentResolver().openInputStream(uri);
        return new FileInputStream(scheme == null ? model.toString() : uri.getPath());
    }

    private static Bitmap centreCrop(Bitmap bitmap, int w, int h)
    {
        final float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        final int cw = Math.min(bitmap.getWidth(), Math.round(w / scale));
        final int ch = Math.min(bitmap.getHeight(), Math.round(h / scale));
        final Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2,
                (bitmap.getHeight() - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(cropped, w, h, true);
    }

    private static Bitmap fitWithin(Bitmap bitmap, int w, int h)
    {
        final float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        if (scale >= 1)
            return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
