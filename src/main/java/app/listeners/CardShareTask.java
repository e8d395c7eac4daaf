/*
 * Saves a bitmap as card.png in an images folder of the app cache on a background thread, then
 * offers it to other apps through a share chooser. onPreExecute shows the gallery's progress
 * dialog, and either onPostExecute or onCancelled dismisses it. onPostExecute rebuilds the file
 * path from the same folder and name, so both places must change together, and each share
 * overwrites the same file.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CardShareTask extends AsyncTask<Void, Void, Void>
{
    public final GalleryActivity activity;
    public final Bitmap bitmap;

    public CardShareTask(GalleryActivity activity, Bitmap bitmap)
    {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        try
        {
            File folder = null;
            if (bitmap != null)
            {
                folder = new File(activity.activity.getCacheDir(), "images");
                // mkdirs returns false when the folder already exists; the result is not checked,
                // and a real failure surfaces as an IOException from the stream below.
                folder.mkdirs();

                FileOutputStream fos = new FileOutputStream(folder + "/card.png");
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            }
        }
        catch (IOException e)
        {
            // A write failure is logged and shares nothing: onCancelled runs in place of
            // onPostExecute.
            e.printStackTrace();
            cancel(false);
        }

        return null;
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        activity.progressDialog.dismiss();

        File folder = new File(activity.activity.getCacheDir(), "images");
        File imageFile = new File(folder, "card.png");

        // The authority string selects the FileProvider configuration that turns the cache file
        // into a content URI.
        Uri uri = FileProvider.getPathStrategy(activity.activity,
                "com.quarorio.babyshowerinvitationmaker.fileprovider").getUriForFile(imageFile);

        if (uri != null)
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Lets the app that receives the intent read the content URI without needing its own
            // storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(uri, activity.activity.getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.activity.getResources()
                    .getString(R.string.app_name));
            // The body text is the app name, a blank line, the created_by string and then the
            // store link.
            intent.putExtra(Intent.EXTRA_TEXT, activity.activity.getResources()
                    .getString(R.string.app_name) + "\n\n" +
                    activity.activity.getResources().getString(R.string.created_by) +
                    "https://play.google.com/store/apps/details?id=" +
                    "com.quarorio.babyshowerinvitationmaker");

            activity.activity.startActivity(Intent.createChooser(intent,
                    activity.activity.getResources().getString(R.string.share_invitation)));
        }

        super.onPostExecute(aVoid);
    }


}
