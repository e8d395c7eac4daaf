// Stand-in for uCrop's UCropActivity (not served here): crops at once, with no crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Centre-crops the source to the aspect ratio, scales it down within the maximum size, writes it to
 * the destination (PNG for a .png name, else JPEG) and returns the destination. A failure returns
 * RESULT_CANCELED.
 */
public class UCropActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri source = intent.getParcelableExtra(UCrop.SOURCE);
        final Uri output = intent.getParcelableExtra(UCrop.OUTPUT);
        try
        {
            final Bitmap bitmap;
            try (InputStream in = "content".equals(source.getScheme())
                    ? getContentResolver().openInputStream(source) : new FileInputStream(source.getPath()))
            {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null)
                throw new IOException("cannot decode " + source);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            final float rx = intent.getFloatExtra(UCrop.RATIO_X, 0), ry = intent.getFloatExtra(UCrop.RATIO_Y, 0);
            if (rx > 0 && ry > 0)
            {
                if (w * ry > h * rx)
                    w = Math.max(1, Math.round(h * rx / ry));
                else
                    h = Math.max(1, Math.round(w * ry / rx));
            }
            final float scale = Math.min(1, Math.min(intent.getIntExtra(UCrop.MAX_WIDTH, w) / (float) w,
                    intent.getIntExtra(UCrop.MAX_HEIGHT, h) / (float) h));
            final Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            final Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2,
                    (bitmap.getHeight() - h) / 2, w, h, matrix, true);
            try (OutputStream out = "content".equals(output.getScheme())
                    ? getContentResolver().openOutputStream(output) : new FileOutputStream(output.getPath()))
            {
                final boolean png = output.getPath().toLowerCase().endsWith(".png");
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the destination goes back; uCrop also returns the crop's aspect ratio, size and
            // offset.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, output));
        }
        catch (IOException e)
        {
            // uCrop instead returns UCrop.RESULT_ERROR with the error, so here a failure looks
            // like a cancel.
            Log.e("UCropActivity", "crop failed", e);
        }
        finish();
    }
}
