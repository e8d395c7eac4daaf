/*
 * Static helpers for activities. They load a banner ad into the ad_view view, check connectivity,
 * create a temporary JPEG file in the cache directory, and test whether a string is an exact date
 * in a given pattern.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.ads.AdView;
import com.quarorio.babyshowerinvitationmaker.R;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {

    public static void loadAd(Activity context) {
        AdView mAdView = context.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        mAdView.loadAd(adRequest);
    }

    public static boolean isNetworkConnected(Activity context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null result means there is no active network, which counts as not connected.
        return netInfo != null && netInfo.isConnected();
    }

    public static Uri createTempImageUri(androidx.appcompat.app.AppCompatActivity context) {
        try {
            // The timestamp only shapes the prefix, and createTempFile adds its own unique part.
            // Any IOException is rethrown unchecked.
            File outputImageFile = File.createTempFile(
                    "cropped_" + System.currentTimeMillis(), ".jpg", context.getCacheDir()
            );
            return Uri.fromFile(outputImageFile);
        } catch (IOException e) {
            throw new RuntimeException("Failed to create temp file for output image", e);
        }
    }

    public static boolean isValidDate(String pattern, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            date = sdf.parse(value);
            // Parsing is lenient by default, so this round trip rejects near misses. For example,
            // with pattern yyyy-MM-dd, "2021-02-30" parses to March 2 and formats as "2021-03-02",
            // which fails the check.
            if (!value.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null;
    }
}
