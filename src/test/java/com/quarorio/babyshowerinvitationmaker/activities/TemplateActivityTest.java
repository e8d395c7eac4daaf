/*
 * Robolectric tests for the template picker, which shows the list saved under "templateList" at
 * once and then the list a fetch returns, saving that one in its place. They cover the offline
 * snackbar with Retry, a failed request and a swipe reload, the reply parsing rules, tapping a
 * template in normal and pick mode, and cropping a picked background. launch builds the activity
 * with the "pickIntent" extra and stores it in screen, which the helpers click, list, shown and
 * swipe then read.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import static com.quarorio.babyshowerinvitationmaker.Host.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.Host;
import com.quarorio.babyshowerinvitationmaker.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.TemplateListLoadListener;
import app.storage.PreferenceStore;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    /**
     * Prefix of every expected template URL; the fetched replies are expected to list 007, 041 and
     * 088 under it.
     */
    static final String FILES = "http://localhost:8089/files/templates/";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Used to take the network away with setActiveNetworkInfo(null) and to put the saved info
     * back.
     */
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    TemplateActivity screen;

    @Before
    public void up() throws Exception {
        Host.up();
    }

    /**
     * With pick true, a chosen template comes back as the activity result and nothing is started;
     * with pick false, the editor is started, as pickTemplate and ownBackgroundIsCropped check.
     */
    TemplateActivity launch(boolean pick) {
        return screen = Robolectric.buildActivity(TemplateActivity.class,
                new Intent(app, TemplateActivity.class).putExtra("pickIntent", pick)).setup().get();
    }

    void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    ViewGroup list() {
        return screen.findViewById(R.id.rv_template);
    }

    // The visible views under the snackbar's frame that show text.
    ArrayList<View> shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.cl_snack_bar).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    SwipeRefreshLayout swipe() {
        return screen.findViewById(R.id.swipe_refresh);
    }

    // T1 online: the saved list at once, then the fetched one, shown and saved; iv_close leaves.
    @Test
    public void savedListThenFetchedList() throws Exception {
        // A single saved entry makes the immediate display one row, which is easy to tell apart
        // from the three fetched rows.
        PreferenceStore.putObject(app, "templateList", new ArrayList<>(Arrays.asList(FILES + "007.png")));
        // a queue started only after the first look, so the reply cannot overtake it
        App.getInstance().requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        launch(false);
        assertEquals(1, list().getChildCount());
        // The spinner stays on while the fetch sits in the queue, which has not started yet.
        assertTrue(swipe().isRefreshing());
        App.getInstance().requestQueue.start();
        until(() -> !swipe().isRefreshing());
        List<String> fetched = Arrays.asList(FILES + "007.png", FILES + "041.png", FILES + "088.png");
        assertEquals(3, list().getChildCount());
        // The fetched list replaces the one saved entry under the same key.
        assertEquals(fetched, PreferenceStore.getObject(app, "templateList"));
        click(R.id.iv_close);
        assertTrue(screen.isFinishing());
    }

    // T1 offline: an indefinite snackbar with Retry; a failed request stops the spinner; a swipe reloads.
    @Test
    public void offlineRetryFailureAndSwipe() throws Exception {
        // The real network info is kept so it can be restored before Retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(false);
        // Five seconds of looper time outlasts any timed snackbar duration, so the message being
        // still shown means it does not time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, shown(screen.getString(R.string.err_internet)).size());
        assertFalse(swipe().isRefreshing());
        shadowOf(cm).setActiveNetworkInfo(online);
        try {
            // With the server stopped, Retry's request fails; the finally block calls Host.up even
            // if an assertion throws, so the swipe step and later tests get their setup back.
            ContentServer.start(8089).stop();
            shown("Retry").get(0).performClick();
            // Clicking Retry hides the snackbar and turns the spinner on, and after the failure
            // the spinner stops with the list still empty.
            assertTrue(shown("Retry").isEmpty());
            assertTrue(swipe().isRefreshing());
            until(() -> !swipe().isRefreshing());
            assertEquals(0, list().getChildCount());
        } finally {
            Host.up();
        }
        // The events use the current uptime; the pull runs from y 10 to y 400.
        long now = SystemClock.uptimeMillis();
        swipe().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 400, 0));
        assertTrue(swipe().isRefreshing());
        until(() -> list().getChildCount() == 3);
    }

    // Parse rules: an entry without url becomes "", a reply without data keeps the old list.
    @Test
    public void templateListParse() throws Exception {
        // Offline, the launch does not fetch, so the only replies are the two fed in below.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(false);
        TemplateListLoadListener reply = new TemplateListLoadListener(screen);
        // The second entry has no url and becomes "", which gives two rows.
        reply.onResponse("{\"data\":[{\"url\":\"" + FILES + "041.png\"},{}]}");
        // A reply without data leaves both the shown list and the saved copy as they were.
        reply.onResponse("{\"error\":1}");
        List<String> expected = Arrays.asList(FILES + "041.png", "");
        assertEquals(expected, screen.templateList);
        assertEquals(2, list().getChildCount());
        assertEquals(expected, PreferenceStore.getObject(app, "templateList"));
    }

    // T2: a tap opens the editor on its URL; in pick mode the URL is the result. The last template starts below
    // the screen: a drag up brings it into view.
    @Test
    public void pickTemplate() throws Exception {
        // Six entries with only the last one being 088, so the returned URL proves which row was
        // tapped; replaceAll works on Arrays.asList because it only sets elements.
        List<String> saved = Arrays.asList("007", "041", "007", "041", "007", "088");
        saved.replaceAll(name -> FILES + name + ".png");
        PreferenceStore.putObject(app, "templateList", new ArrayList<>(saved));
        // A queue that is never started, so no fetched list replaces the six saved entries during
        // the test.
        App.getInstance().requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        for (boolean pick : new boolean[] {false, true}) {
            launch(pick);
            View last = list().getChildAt(5);
            int[] at = new int[2];
            last.getLocationInWindow(at);
            View window = screen.getWindow().getDecorView();
            // At first the last row's top lies below the window, so it must be scrolled into view.
            assertTrue(at[1] > window.getHeight());
            EditActivityTest.touch(window, 100, 400, 0, -400);
            EditActivityTest.touch(window, 100, 400, 0, -400); // the second drag stops at the end of the list
            last.getLocationInWindow(at);
            int[] list = new int[2];
            list().getLocationInWindow(list);
            // The list's bottom equals the last row's bottom plus its margin, and the delta of 1
            // absorbs pixel rounding.
            assertEquals(list[1] + list().getHeight(), at[1] + last.getHeight() + 4, 1); // its 4dp margin below
            // The tap lands 50 px right of and 60 px below the last row's top-left corner, inside
            // the row.
            EditActivityTest.touch(window, at[0] + 50, at[1] + 60, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent out = pick ? shadowOf(screen).getResultIntent() : shadowOf(screen).getNextStartedActivity();
            assertEquals(FILES + "088.png", out.getStringExtra("url"));
            // A pick result has no component, so null is expected there; otherwise EditActivity is
            // expected.
            assertEquals(pick ? null : EditActivity.class.getName(),
                    out.getComponent() == null ? null : out.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    // T3: chooser (1) → crop 640:787 within 1280×1576 (69) → editor with the file, or the result in pick mode.
    @Test
    public void ownBackgroundIsCropped() throws Exception {
        // The picked picture is 1400×2000, narrower than 640:787, so the initial crop spans the
        // full width.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1400, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (boolean pick : new boolean[] {false, true}) {
            launch(pick);
            click(R.id.tv_template);
            IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(1, chooser.requestCode);
            // The chooser's result is fed back as a file Uri, which is expected to start the crop
            // with request code 69.
            shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(69, crop.requestCode);
            // UCropActivity really runs on the crop intent, and its result code and intent are fed
            // back to the screen.
            Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
            shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            Intent out = pick ? shadowOf(screen).getResultIntent() : shadowOf(screen).getNextStartedActivity();
            if (!pick) assertEquals(EditActivity.class.getName(), out.getComponent().getClassName());
            Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(out.getStringExtra("url")).getPath());
            // At 640:787 the full 1400 width gives a crop about 1722 high; scaled down to fit
            // 1280×1576, the factor 1280/1400 gives 1280×1574.
            assertEquals(1280, cropped.getWidth());
            assertEquals(1574, cropped.getHeight());
            assertTrue(screen.isFinishing());
        }
    }
}
