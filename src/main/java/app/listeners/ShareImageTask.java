/*
 * Writes a bitmap to a PNG in the app's cache and then offers it through the system share chooser,
 * with the view activity's progress dialog showing meanwhile. onPreExecute shows the dialog and
 * doInBackground writes images/card.png off the main thread. onPostExecute dismisses the dialog
 * and builds a SEND intent carrying a FileProvider content URI, while onCancelled only dismisses
 * the dialog. Each run overwrites the same file.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareImageTask extends AsyncTask<Void, Void, Void> {
    public final ViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final Void doInBackground(Void... voids) {
        try {
            // With a null bitmap no file is written, and the task still ends in onPostExecute.
            if (this.bitmap != null) {
                File file = new File(this.activity.activity.getCacheDir(), "images");
                // The mkdirs result is not checked; if the folder is missing, opening the stream
                // below throws FileNotFoundException, which the IOException catch handles.
                file.mkdirs();
                FileOutputStream stream = new FileOutputStream(file + "/card.png");
                // PNG is lossless, so the quality value 100 has no effect on the output.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            }
            return null;
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
            // A failed write shares nothing: onCancelled runs in place of onPostExecute.
            cancel(false);
            return null;
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onPostExecute(Void result) {
        this.activity.progressDialog.dismiss();
        File directory = new File(this.activity.activity.getCacheDir(), "images");
        File file = new File(directory, "card.png");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri uri = FileProvider.getPathStrategy(this.activity.activity, "com.quarorio.babyshowerinvitationmaker.fileprovider").getUriForFile(file);
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // For a FileProvider URI the type is derived from the file extension, so the .png name
            // yields image/png.
            intent.setDataAndType(uri, this.activity.activity.getContentResolver().getType(uri));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.SUBJECT", this.activity.activity.getResources().getString(R.string.app_name));
            // The body text is the app name, a blank line, then the created_by string followed by
            // a fixed web address for the app.
            intent.putExtra("android.intent.extra.TEXT", this.activity.activity.getResources().getString(R.string.app_name) + "\n\n" + this.activity.activity.getResources().getString(R.string.created_by) + "https://play.google.com/store/apps/details?id=com.quarorio.babyshowerinvitationmaker");
            ViewActivity viewActivity = this.activity.activity;
            viewActivity.startActivity(Intent.createChooser(intent, viewActivity.getResources().getString(R.string.share_invitation)));
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.show();
    }

    public ShareImageTask(ViewActivity viewActivity, Bitmap bitmap) {
        this.activity = viewActivity;
        this.bitmap = bitmap;
    }
}
