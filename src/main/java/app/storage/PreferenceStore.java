/*
 * Stores an object as Base64 text of its Java serialization in the private SharedPreferences file
 * named after the package, and reads it back the same way; callers cast the result.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.NoSuchElementException;

// Serializable values kept in the app's SharedPreferences as Base64 of their Java serialization.
public final class PreferenceStore {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    // Throws when nothing is stored under key; callers fall back to an empty list.
    public static Object getObject(Context context, String key) throws Exception {
        String value = prefs(context).getString(key, null);
        // A missing value is an exception, not null. Text that is not Base64 or not a serialized
        // object also throws, from decode or readObject.
        if (value == null) throw new NoSuchElementException("nothing stored under " + key);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        }
    }

    public static void putObject(Context context, String key, Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        // The try block has closed the stream, so its buffered bytes are flushed before
        // toByteArray. apply writes to disk in the background, but the next read sees the new
        // value at once.
        prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
