// Stand-in for Glide's SimpleTarget (not served here): a target with nothing to clear.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<T> extends CustomTarget<T>
{
    @Override
    public void onLoadCleared(Drawable placeholder)
    {
    }
}
