/*
 * Robolectric tests for the gallery grid, driven through real touch and click dispatch on the
 * activity's views. Cards are written into the preference store under "galleryList" in the shape a
 * saved card has, and the activity is then built. The first test checks the empty state, a swipe
 * reload that picks up cards stored after launch, the view and edit intents that carry the tapped
 * row as "galleryIndex", and that a resume reload swaps in a new list object. The second test
 * checks sharing through assertShared, which reads the shared file back through the content
 * resolver.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CardData;
import app.storage.PreferenceStore;

import com.quarorio.babyshowerinvitationmaker.Host;
import com.quarorio.babyshowerinvitationmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.quarorio.babyshowerinvitationmaker.Host.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Two distinct opaque colours, so a card's centre pixel tells which card a thumbnail or shared
     * file shows; store also turns each int into the card's code, so the codes differ too.
     */
    static final int RED = Color.rgb(200, 40, 10), BLUE = Color.rgb(20, 60, 220);
    /**
     * Set by each test before item is called, because item looks up views on this field.
     */
    GalleryActivity gallery;

    @Before
    public void up() throws Exception {
        Host.up();
    }

    // Cards as the editor's save stores them: code, a PNG of the card as picture and frame (no photo).
    static void store(int... colors) throws Exception {
        List<CardData> list = new ArrayList<>();
        for (int c : colors) {
            CardData card = new CardData();
            // Each card is a solid 64×80 bitmap, so every pixel equals its colour; PNG is
            // lossless, so the colour survives encoding and decoding intact.
            Bitmap b = Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888);
            b.eraseColor(c);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The code is the colour's decimal int, which is negative for these colours because
            // Color.rgb sets alpha to 0xFF.
            card.code = "" + c;
            // Image and frame point at the same byte array, so either one decodes to the same
            // card.
            card.imageBytes = card.frameBytes = png.toByteArray();
            list.add(card);
        }
        // The whole list goes in under "galleryList", the key the gallery's load reads.
        PreferenceStore.putObject(RuntimeEnvironment.getApplication(), "galleryList", list);
    }

    /**
     * This assumes the drawable is a BitmapDrawable, otherwise the cast throws; for a 64×80 card
     * it reads pixel (32, 40).
     */
    static int centre(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    // The chooser offers the provider's Uri of cache/images/card.png as image/png, and it reads back as the card.
    static void assertShared(Activity activity, int color) throws Exception {
        // The share may be started from posted work, so the test waits until an activity is
        // queued; getNextStartedActivity then removes that activity from the queue.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The exact string pins both the provider authority and the images/ path in the cache, and
        // the file check that follows proves the picture was really written there.
        assertEquals("content://com.quarorio.babyshowerinvitationmaker.fileprovider/images/card.png", uri.toString());
        assertTrue(new File(activity.getCacheDir(), "images/card.png").isFile());
        // Decoding through the content resolver proves the provider serves the file, and the
        // centre pixel proves it is the tapped card rather than another one.
        Bitmap b = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(color, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    /**
     * i indexes the RecyclerView's laid-out children, not adapter positions; the two match here
     * because the tests wait for exactly two children.
     */
    View item(int i, int id) {
        return ((RecyclerView) gallery.findViewById(R.id.rv_gallery)).getChildAt(i).findViewById(id);
    }

    @Test
    public void gridShowsSavedCardsAfterSwipeAndOpensThem() throws Exception {
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class).setup();
        gallery = screen.get();
        View empty = gallery.findViewById(R.id.tv_empty);
        RecyclerView grid = gallery.findViewById(R.id.rv_gallery);
        until(() -> empty.getVisibility() == View.VISIBLE);
        Thread.sleep(200);  // both first loads (create, resume) are done: only the swipe can show the cards
        // Draining the main looper applies any result those loads posted, so the zero count really
        // reflects an empty store.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getChildCount());

        // Storing after both loads have run means only a fresh load can bring these cards into the
        // grid.
        store(RED, BLUE);
        View swipe = gallery.findViewById(R.id.swipe_refresh);
        // A press at y 20 followed by a single move to y 600 makes a long downward pull, which the
        // test relies on to fire the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 20, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 600, 0));
        // The wait also requires the second thumbnail's drawable, since a row can be bound before
        // its picture is set.
        until(() -> grid.getChildCount() == 2 && ((ImageView) item(1, R.id.iv_thumb)).getDrawable() != null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(BLUE, centre((ImageView) item(1, R.id.iv_thumb)));

        item(1, R.id.iv_thumb).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        // The -1 default makes a missing extra fail, instead of passing as 0.
        assertEquals(1, view.getIntExtra("galleryIndex", -1));
        item(0, R.id.iv_edit).performClick();
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Row 0's edit icon gives index 0 while row 1's thumbnail gave 1, so the index follows the
        // tapped row.
        assertEquals(0, edit.getIntExtra("galleryIndex", -1));

        List<CardData> shown = gallery.galleryList;
        screen.pause().resume();  // back on the grid: the reload leaves the shown cards' list whole
        // The old list keeps both entries and the wait ends only once galleryList is another
        // object, so the reload must assign a fresh list rather than clear and refill the one the
        // adapter showed.
        assertEquals(2, shown.size());
        until(() -> grid.getChildCount() == 2 && gallery.galleryList != shown);
    }

    @Test
    public void shareOffersTheCardPicture() throws Exception {
        // The cards are stored before launch, so the first load shows them without any swipe.
        store(RED, BLUE);
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        until(() -> ((RecyclerView) gallery.findViewById(R.id.rv_gallery)).getChildCount() == 2);
        item(1, R.id.iv_share).performClick();
        assertShared(gallery, BLUE);
    }
}
