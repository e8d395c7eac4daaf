// Stand-in for uCrop's UCrop (not served here): starts UCropActivity on a source and destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UCrop
{
    public static final int REQUEST_CROP = 69;
    /**
     * Extra keys are short names here, where uCrop's own are prefixed with its package name.
     */
    static final String SOURCE = "source", OUTPUT = "output", RATIO_X = "ratioX", RATIO_Y = "ratioY",
            MAX_WIDTH = "maxWidth", MAX_HEIGHT = "maxHeight";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination)
    {
        intent.putExtra(SOURCE, source).putExtra(OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination)
    {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y)
    {
        intent.putExtra(RATIO_X, x).putExtra(RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height)
    {
        intent.putExtra(MAX_WIDTH, width).putExtra(MAX_HEIGHT, height);
        return this;
    }

    public void start(Activity activity)
    {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result)
    {
        return result.getParcelableExtra(OUTPUT);
    }
}
