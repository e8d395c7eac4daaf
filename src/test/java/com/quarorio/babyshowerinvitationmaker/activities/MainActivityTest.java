/*
 * Robolectric tests for the home screen, each starting from an activity built with the package's
 * launch intent, so the manifest's launcher entry is checked as well. They cover ad setup and
 * background music across the lifecycle, the storage permission gate in front of the card and
 * gallery buttons, the settings dialog's three intents and the double-back exit timer. click
 * performs a click and then drains the main looper so posted work runs before the assertions, and
 * hintShown looks for the exit hint inside the snackbar frame.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.Host;
import com.quarorio.babyshowerinvitationmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.ArrayList;

import adsclient.AdsSettingsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> controller;
    MainActivity home;

    @Before
    public void start() throws Exception {
        Host.up();
        // If the launcher entry pointed at another activity, this assertion would fail before any
        // test body ran.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        home = controller.get();
    }

    void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // H1: ads initialised whatever MainActivity came first in this JVM, banner asked, music loops with the screen.
    @Test
    public void startInitialisesAdsAndLoopsMusic() {
        assertSame(app, App.getInstance());
        AdsSettingsManager ads = AdsSettingsManager.getInstance();
        assertTrue(ads.initialized);
        // An empty pendingListeners means no listener was left waiting on initialisation.
        assertTrue(ads.pendingListeners.isEmpty());
        assertNotNull(((AdView) home.findViewById(R.id.ad_view)).request);
        assertTrue(home.backgroundMusic.isLooping());
        assertEquals(State.STARTED, shadowOf(home.backgroundMusic).getState());
        // The player state follows pause and resume, and it reaches END only after the full pause,
        // stop and destroy sequence.
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(home.backgroundMusic).getState());
        controller.resume();
        assertEquals(State.STARTED, shadowOf(home.backgroundMusic).getState());
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(home.backgroundMusic).getState());  // stopped and released
    }

    // H2, H3 and the permission gate: without storage permission ask with 72 and stay; with it open the screen.
    @Test
    public void cardAndGalleryNeedStoragePermission() {
        for (int id : new int[] {R.id.iv_card, R.id.iv_gallery}) {
            // Each pass builds a fresh activity, so no request or queued intent carries over from
            // the other button.
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(id);
            assertEquals(72, shadowOf(home).getLastRequestedPermission().requestCode);
            // the host's permission screen, not the app's
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
            // After the permission intent the queue is empty, which proves the target screen was
            // not opened.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // Once both permissions are granted, the same clicks open TemplateActivity and
        // GalleryActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.iv_card);
        assertEquals(TemplateActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(R.id.iv_gallery);
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // H4: the settings list; each entry starts its intent.
    @Test
    public void settingsEntriesStartTheirIntents() {
        // Entry 0 is expected to carry the store page link as shared text, and entries 1 and 2 are
        // expected to open the market links as data.
        String[] expected = {"https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                "market://details?id=" + app.getPackageName(), "market://search?q=pub:Quarorio"};
        for (int i = 0; i < 3; i++) {
            click(R.id.iv_setting);
            // Each pass clicks the setting icon again and reads the newest dialog, so every entry
            // is tested on a dialog of its own.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(3, dialog.getListView().getCount());
            shadowOf(dialog).clickOnItem(i);
            Intent started = shadowOf(home).getNextStartedActivity();
            // For i = 0 the started intent is a chooser, so the text is read from the intent it
            // wraps; for the others it is the data string.
            assertEquals(expected[i], i > 0 ? started.getDataString()
                    : ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    boolean hintShown() {
        ArrayList<View> found = new ArrayList<>();
        // The search is limited to cl_snack_bar, so the same text elsewhere on the screen would
        // not count.
        home.findViewById(R.id.cl_snack_bar).findViewsWithText(found, home.getString(R.string.double_tap_exit),
                View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    // H5 and the double-back timer: a hint first, a second press within 2 s leaves, after 2 s it starts over.
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        home.onBackPressed();
        assertTrue(hintShown());
        assertFalse(home.isFinishing());
        // 2100 ms is past the 2 s window, so the next press counts as a first press again: it
        // shows the hint and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // 1900 ms is inside the new window, so this third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
