// Stand-in for AndroidX core's FileProvider (not served here): serves the files of cache/images as content://<authority>/images/<name>.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class FileProvider extends ContentProvider {
    public static Paths getPathStrategy(Context context, String authority) {
        return new Paths(context, authority);
    }

    // The one path this app shares: <cache-path name="images" path="images/"/>.
    public static final class Paths {
        final String authority;
        final File root;

        Paths(Context context, String authority) {
            this.authority = authority;
            root = new File(context.getCacheDir(), "images");
        }

        // The content Uri of a file in cache/images, null for any other file.
        public Uri getUriForFile(File file) {
            // Null for a file outside cache/images, where FileProvider's getUriForFile throws
            // IllegalArgumentException.
            if (!root.getAbsoluteFile().equals(file.getAbsoluteFile().getParentFile())) return null;
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath("images").appendPath(file.getName()).build();
        }

        File file(Uri uri) throws FileNotFoundException {
            List<String> s = uri.getPathSegments();
            if (s.size() != 2 || !s.get(0).equals("images") || s.get(1).contains("/") || s.get(1).equals(".."))
                throw new FileNotFoundException(uri.toString());
            return new File(root, s.get(1));
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment(), ext = name == null ? "" : name.substring(name.lastIndexOf('.') + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = getPathStrategy(getContext(), uri.getAuthority()).file(uri);
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Gives no cursor here, whereas FileProvider answers with the file's display name and
        // size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Throws here, whereas FileProvider's delete removes the served file.
        throw new UnsupportedOperationException("read-only");
    }
}
