/*
 * Robolectric tests that drive ViewActivity on one of three saved cards, picked by the gallery
 * index passed in the intent. They cover showing, editing, sharing, the effects strip, deleting,
 * and the back-press interstitial. Before each test, up() resets the host, zeroes
 * ResourceLists.sequence and stores red, blue and green cards in that order, so index 0 is red, 1
 * is blue and 2 is green. open() waits until both the picture and the interstitial are ready,
 * because share and back act differently with and without a loaded ad. ResourceLists.sequence is
 * static, so tests set it before they act and read it afterwards to tell whether the ad ran.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CardData;
import app.storage.PreferenceStore;
import app.util.ResourceLists;

import com.quarorio.babyshowerinvitationmaker.Host;
import com.quarorio.babyshowerinvitationmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quarorio.babyshowerinvitationmaker.activities.GalleryActivityTest.*;
import static com.quarorio.babyshowerinvitationmaker.Host.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {
    /**
     * Third card colour, kept apart from RED and BLUE so that the share and delete checks can tell
     * which card a result came from.
     */
    static final int GREEN = Color.rgb(30, 180, 90);

    @Before
    public void up() throws Exception {
        Host.up();
        // The field is static and would otherwise carry over from the previous test, and the share
        // and back-press tests read it after acting.
        ResourceLists.sequence = 0;
        store(RED, BLUE, GREEN);
    }

    // The screen on a saved card, its picture shown and the interstitial loaded.
    static ViewActivity open(int index) throws Exception {
        ViewActivity v = Robolectric.buildActivity(ViewActivity.class,
                new Intent().putExtra("galleryIndex", index)).setup().get();
        // Polls rather than checking once, because a click made before the ad is set would take
        // the no-ad path and test the wrong branch.
        until(() -> v.invitationView.getDrawable() != null && v.interstitialAd != null);
        return v;
    }

    @Test
    public void showsCardAndEditsIt() throws Exception {
        ViewActivity v = open(1);
        assertEquals(BLUE, centre(v.invitationView));
        v.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(v).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the same index, so it opens the card that was just shown.
        assertEquals(1, edit.getIntExtra("galleryIndex", -1));
        // Going to edit finishes this screen instead of leaving it under the editor.
        assertTrue(v.isFinishing());
    }

    @Test
    public void badIndexClosesScreen() throws Exception {
        // 3 is one past the last of the three stored cards and -1 is below the first; both must
        // close the screen instead of showing a card.
        for (int index : new int[]{3, -1}) {
            ViewActivity v = Robolectric.buildActivity(ViewActivity.class,
                    new Intent().putExtra("galleryIndex", index)).setup().get();
            until(v::isFinishing);
        }
    }

    @Test
    public void shareAfterInterstitialOrAtOnce() throws Exception {
        ViewActivity v = open(2);
        ResourceLists.sequence = 5;
        v.findViewById(R.id.iv_share).performClick();
        assertShared(v, GREEN);
        assertEquals(0, ResourceLists.sequence);  // the ad was shown and dismissed first

        // With the ad dropped, share goes out at once, so the 5 set next must come through
        // unchanged.
        v.interstitialAd = null;
        ResourceLists.sequence = 5;
        v.findViewById(R.id.iv_share).performClick();
        assertShared(v, GREEN);
        assertEquals(5, ResourceLists.sequence);
    }

    @Test
    public void effectsStripAppliesFilterAndBackClosesIt() throws Exception {
        ViewActivity v = open(0);
        v.findViewById(R.id.iv_effect).performClick();
        RecyclerView strip = v.findViewById(R.id.rv_effects);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // One thumbnail per filter, 20 in all; the first is the unfiltered card, so its centre
        // keeps the card's own colour.
        assertEquals(20, strip.getChildCount());
        assertEquals(RED, centre((ImageView) strip.getChildAt(0)));
        strip.getChildAt(8).performClick();  // INVERT
        // Each channel of (200, 40, 10) is taken from 255, which gives (55, 215, 245).
        int inverted = Color.rgb(255 - 200, 255 - 40, 255 - 10);
        // The filtered picture may land after the click returns, so the test polls for the colour.
        until(() -> centre(v.invitationView) == inverted);

        // While the strip is open, back only hides it and leaves the screen running.
        v.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertFalse(v.isFinishing());
    }

    @Test
    public void deleteRemovesExactlyItsEntry() throws Exception {
        ViewActivity v = open(1);
        v.findViewById(R.id.iv_delete).performClick();
        // Confirms the delete dialog through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(v::isFinishing);
        assertEquals("Invitation deleted", ShadowToast.getTextOfLatestToast());
        List<CardData> left = (List<CardData>) PreferenceStore.getObject(v, "galleryList");
        // Removing index 1 leaves the other two cards in their order, and each card is matched by
        // its code, the colour written as a decimal string.
        assertEquals(2, left.size());
        assertEquals("" + RED, left.get(0).code);
        assertEquals("" + GREEN, left.get(1).code);
    }

    @Test
    public void interstitialShowsOnFourthBack() throws Exception {
        // The count of back presses outlives each activity, so three plain closes are needed
        // before the fourth press reaches the interstitial.
        for (int i = 0; i < 3; i++) {
            ViewActivity v = open(0);
            v.onBackPressed();
            assertTrue(v.isFinishing());
        }
        ViewActivity v = open(0);
        v.onBackPressed();
        // The fourth press is taken by the ad and keeps the screen open; only the press after it
        // closes the screen.
        assertFalse(v.isFinishing());
        assertEquals(0, ResourceLists.sequence);
        v.onBackPressed();
        assertTrue(v.isFinishing());
    }
}
