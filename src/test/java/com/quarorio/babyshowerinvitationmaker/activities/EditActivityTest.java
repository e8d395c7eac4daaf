/*
 * Drives EditActivity under Robolectric the way a user would. Views are clicked and touched,
 * dialogs are read back from the shadows, and chooser and crop requests get real results. Template
 * images come from the server that Host.up starts, and background loads and saves are awaited with
 * until, which keeps idling the main looper. Saved cards are checked by reading "galleryList" back
 * through PreferenceStore and by reopening them with "galleryIndex".
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.model.CardData;
import app.stickers.BaseSticker;
import app.stickers.ImageSticker;
import app.stickers.TextSticker;
import app.storage.PreferenceStore;
import app.util.ResourceLists;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

// The editor (jobs E1-E10), run as a user does: templates from the content stand-in, chooser and crop results fed back.
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * The file name appended here carries the template code: "041.png" opens code "41". Port 8089
     * matches Host.up.
     */
    static final String T = "http://localhost:8089/files/templates/";

    /**
     * Runs before every test, so each test finds the server and media info in place.
     */
    @Before
    public void up() throws Exception {
        Host.up();
    }

    /**
     * Runs only what is already queued on the main looper; results coming from other threads need
     * until.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 20 s. The looper is idled each round so
     * replies posted from other threads are delivered.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    // A new card ("url") or a saved one ("galleryIndex"), once its frame shows.
    static EditActivity open(String extra, Object v) throws Exception {
        // A String value goes in as a String extra and anything else as an int, so
        // open("galleryIndex", 0) reopens the first saved card.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        if (v instanceof String) i.putExtra(extra, (String) v); else i.putExtra(extra, (Integer) v);
        // setup takes the activity to resumed, but the frame image loads later, hence the wait on
        // frameView.
        EditActivity e = Robolectric.buildActivity(EditActivity.class, i).setup().get();
        until(() -> e.frameView.getDrawable() != null);
        return e;
    }

    static void click(View v) {
        // Idling after the click puts dialogs and other posted work in place before the next
        // assertion.
        v.performClick();
        idle();
    }

    static AlertDialog alert() {
        // The newest alert dialog shown in this test, or null when none has been shown; the
        // helpers below always act on the newest one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void touch(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and the move at t+20 is sent only for a non-zero
        // offset. So touch(v, x, y, 0, 0) is a tap, and touch(v, 50, 50, 30, 40) is a drag that
        // ends at (80, 90).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    // A tap on item pos of an option list.
    static void tap(View list, int pos) {
        // Child index equals adapter position only while the list shows its first item. The tap is
        // sent through the list itself so the list's item-touch listener sees it.
        View c = ((ViewGroup) list).getChildAt(pos);
        touch(list, c.getLeft() + c.getWidth() / 2f, c.getTop() + c.getHeight() / 2f, 0, 0);
    }

    // The chooser (request 1) returns an 800x600 picture; the crop (request 69) runs and its result goes back.
    static void pick(EditActivity e) throws Exception {
        // The first request the activity started must be the chooser, with code 1.
        IntentForResult chooser = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        File f = new File(e.getCacheDir(), "picked.png");
        // The picked file is an 800 by 600 red PNG written to the cache directory; the tests
        // expect a 512 by 512 image once it has gone through the crop.
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(e).receiveResult(chooser.intent, RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The chooser result must lead the activity to start the crop with code 69.
        IntentForResult crop = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop activity is really created from the activity's intent, and its own result code
        // and data are handed back, so the crop output reaches the editor.
        UCropActivity u = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(e).receiveResult(crop.intent, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
    }

    static void pickPhoto(EditActivity e) throws Exception {
        // One click on the slot opens the chooser. photoBytes is set only after the cropped image
        // has been processed, which may finish on another thread.
        e.photoView.performClick();
        pick(e);
        until(() -> e.invitation.photoBytes != null);
    }

    static int width(Object drawable) {
        // Throws ClassCastException unless the drawable is a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap().getWidth();
    }

    static String texts(EditActivity e) {
        // Collects the text of every TextSticker in list order, each followed by '|', and skips
        // image stickers. A venue and a date give "Venue : Rose Hall|09 Jan, 2030|".
        StringBuilder b = new StringBuilder();
        for (BaseSticker s : e.stickerView.getStickersList())
            if (s instanceof TextSticker) b.append(((TextSticker) s).text).append('|');
        return b.toString();
    }

    static boolean shows(View v, String s) {
        // Searches the view tree depth-first for a TextView showing exactly s.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    // Save runs in the background: wait for the screen it opens (after the chooser and crop intents), read the list.
    static List<CardData> saved(EditActivity e, int index) throws Exception {
        // The one-element array lets the lambda keep the intent it read.
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the chooser and crop intents
        // left over from picking are skipped until ViewActivity appears.
        until(() -> (i[0] = shadowOf(e).getNextStartedActivity()) != null
                && new ComponentName(e, ViewActivity.class).equals(i[0].getComponent()));
        // The viewer must open on the saved card's index; -1 would mean the extra is missing.
        assertEquals(index, i[0].getIntExtra("galleryIndex", -1));
        // Unchecked cast of the list the save wrote.
        return (List<CardData>) PreferenceStore.getObject(e, "galleryList");
    }

    @Test
    public void newCardInflatesTheSlotOfItsCode() throws Exception {
        // The code is the file name without leading zeros or extension: "041.png" gives "41" and
        // "007.png" gives "7".
        EditActivity e = open("url", T + "041.png");
        assertEquals("41", e.invitation.code);
        assertEquals(1, e.inflateLayout.getChildCount());
        assertEquals(160, e.photoView.getLayoutParams().width); // view_stub_1
        EditActivity seven = open("url", T + "007.png");
        assertEquals("7", seven.invitation.code);
        // Code 7 has no photo slot, so nothing is inflated.
        assertEquals(0, seven.inflateLayout.getChildCount());
        e.invitation.code = "91";
        // Inflating again for code 91 must also remove the slot left by code 41.
        e.inflateTemplate();
        assertEquals(0, e.inflateLayout.getChildCount());
    }

    @Test
    public void textDialogAddsStyledTextSticker() throws Exception {
        EditActivity e = open("url", T + "007.png");
        // iv_quote opens the text dialog.
        click(e.findViewById(R.id.iv_quote));
        Dialog d = alert();
        EditText text = d.findViewById(R.id.edtText);
        // Setting empty text must show the R.string.empty error and keep the dialog open.
        click(d.findViewById(R.id.fabSet));
        assertEquals(e.getString(R.string.empty), text.getError().toString());
        assertTrue(d.isShowing());
        // A tap on quote 1 copies it into the text field.
        tap(d.findViewById(R.id.rcvQuotes), 1);
        assertEquals(ResourceLists.quotes.get(1), text.getText().toString());
        // The colour is chosen before the texture because TextSticker.setColorRes clears a
        // texture; both must end up on the sticker.
        tap(d.findViewById(R.id.rcvColors), 5);
        tap(d.findViewById(R.id.rcvFonts), 1);
        View textures = d.findViewById(R.id.rcvTexture);
        // Textures load in the background, so the list may be empty at first.
        until(() -> ((ViewGroup) textures).getChildCount() > 0);
        tap(textures, 0);
        // The tapped texture is applied later; the test waits until the activity's previewBitmap
        // is set before pressing set.
        until(() -> e.previewBitmap != null);
        click(d.findViewById(R.id.fabSet));
        assertFalse(d.isShowing());
        TextSticker s = (TextSticker) e.stickerView.getCurrentSticker();
        assertEquals(ResourceLists.quotes.get(1), s.text);
        assertEquals(ResourceLists.colorResIds[5], s.textColor);
        assertNotNull(s.textBitmap);
        // The font path is "fonts/" plus the name of the asset at index 1 of the fonts folder.
        assertEquals("fonts/" + e.getAssets().list("fonts")[1], s.fontPath);
        click(e.findViewById(R.id.iv_quote));
        // Cancel must close a second dialog without adding a sticker.
        click(alert().findViewById(R.id.fabCancel));
        assertFalse(alert().isShowing());
        assertEquals(1, e.stickerView.getStickerCount());
    }

    @Test
    public void stickerPanelShowsSavedThenFetchedListAndAddsOrReplaces() throws Exception {
        EditActivity e = open("url", T + "007.png");
        // Stores one URL as the saved sticker list before the panel opens.
        PreferenceStore.putObject(e, "stickerList", new ArrayList<>(List.of(T + "041.png")));
        e.findViewById(R.id.iv_sticker).performClick();
        ViewGroup panel = e.stickerRecycler;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1, panel.getChildCount()); // the saved list, before the fetched one
        // The fetched list has three items, and it is written back over the saved list.
        until(() -> panel.getChildCount() == 3);
        assertEquals(3, ((List<?>) PreferenceStore.getObject(e, "stickerList")).size());
        // With nothing selected, an item adds a sticker.
        click(panel.getChildAt(0));
        until(() -> e.stickerView.getStickerCount() == 1);
        BaseSticker s = e.stickerView.getCurrentSticker();
        Object first = s.drawable;
        // With a sticker selected, an item replaces that sticker's drawable instead of adding one;
        // the comparison is by reference.
        click(panel.getChildAt(1));
        until(() -> s.drawable != first);
        assertEquals(1, e.stickerView.getStickerCount());
        touch(e.stickerView, 2, 2, 0, 0); // a touch off the sticker drops the selection
        // Once the selection is dropped, the next item adds a second sticker.
        click(panel.getChildAt(2));
        until(() -> e.stickerView.getStickerCount() == 2);
        assertTrue(e.stickerView.getCurrentSticker() instanceof ImageSticker);
        // The same button hides the panel again.
        click(e.findViewById(R.id.iv_sticker));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void imageIsCroppedSquareIntoNewSticker() throws Exception {
        EditActivity e = open("url", T + "007.png");
        // iv_image opens the chooser; the 800 by 600 pick must come back as a 512 by 512 square
        // sticker.
        click(e.findViewById(R.id.iv_image));
        pick(e);
        until(() -> e.stickerView.getStickerCount() == 1);
        Bitmap b = ((BitmapDrawable) e.stickerView.getCurrentSticker().drawable).getBitmap();
        assertEquals(512, b.getWidth());
        assertEquals(512, b.getHeight());
    }

    @Test
    public void photoSlotPicksThenDoubleTapOffersChangeDelete() throws Exception {
        EditActivity e = open("url", T + "041.png");
        // A picked photo fills the slot and adds no sticker.
        pickPhoto(e);
        assertEquals(0, e.stickerView.getStickerCount());
        assertEquals(512, e.invitation.getPhotoBitmap().getWidth());
        assertEquals(512, width(e.photoView.getDrawable()));
        // Kept to tell whether later clicks open a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Two clicks 300 ms apart on the looper clock are not a double tap. The third click comes
        // with no time passing after the second, and that pair opens the change and delete dialog.
        e.photoView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        e.photoView.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        e.photoView.performClick();
        AlertDialog d = alert();
        assertNotSame(before, d);
        assertEquals(e.getString(R.string.cancel), d.getButton(BUTTON_NEUTRAL).getText().toString());
        // Positive means change, so the chooser opens again with code 1.
        click(d.getButton(BUTTON_POSITIVE));
        assertEquals(1, shadowOf(e).getNextStartedActivityForResult().requestCode);
        // Another double tap, then negative deletes the photo and restores the add_image
        // placeholder.
        e.photoView.performClick();
        e.photoView.performClick();
        click(alert().getButton(BUTTON_NEGATIVE));
        assertNull(e.invitation.photoBytes);
        assertEquals(R.drawable.add_image, shadowOf(e.photoView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuSetsDateTimeVenueAndChangesTemplate() throws Exception {
        EditActivity e = open("url", T + "007.png");
        // iv_more opens a menu whose item 0 is the schedule dialog and whose item 1 changes the
        // template.
        click(e.findViewById(R.id.iv_more));
        shadowOf(alert()).clickOnItem(0);
        idle();
        Dialog d = alert();
        ((EditText) d.findViewById(R.id.edtVenue)).setText("Rose Hall");
        // A colour tapped before any radio button is pressed goes to the venue sticker.
        tap(d.findViewById(R.id.rcvColors), 7);
        click(d.findViewById(R.id.fabDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so this is 9 January 2030.
        date.updateDate(2030, 0, 9);
        click(date.getButton(BUTTON_POSITIVE));
        click(d.findViewById(R.id.fabTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 must show as "02:05 PM".
        time.updateTime(14, 5);
        click(time.getButton(BUTTON_POSITIVE));
        // rbDate and rbTime choose which sticker later font and texture taps change, so the font
        // goes only to the date and the texture only to the time.
        click(d.findViewById(R.id.rbDate));
        tap(d.findViewById(R.id.rcvFonts), 0);
        click(d.findViewById(R.id.rbTime));
        View textures = d.findViewById(R.id.rcvTexture);
        until(() -> ((ViewGroup) textures).getChildCount() > 0);
        tap(textures, 1);
        until(() -> e.timeSticker.textBitmap != null);
        click(d.findViewById(R.id.fabSubmit));
        assertFalse(d.isShowing());
        // Three stickers in venue, date, time order; the venue text is prefixed, and the date
        // shows day, short month and year.
        assertEquals("Venue : Rose Hall|09 Jan, 2030|02:05 PM|", texts(e));
        assertEquals(ResourceLists.colorResIds[7], e.venueSticker.textColor);
        assertEquals("fonts/" + e.getAssets().list("fonts")[0], e.dateSticker.fontPath);
        assertNull(e.venueSticker.fontPath);
        // Once a schedule is set, later saves skip the prompt.
        assertTrue(e.canSaveDirectly);

        click(e.findViewById(R.id.iv_more));
        shadowOf(alert()).clickOnItem(1);
        // The template picker must be TemplateActivity, started with code 2 and pickIntent true.
        IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals(new ComponentName(e, TemplateActivity.class), pick.intent.getComponent());
        assertTrue(pick.intent.getBooleanExtra("pickIntent", false));
        Object old = e.frameView.getDrawable();
        // The result carries the new template URL; the frame must be replaced and the slot for
        // code 88 inflated.
        shadowOf(e).receiveResult(pick.intent, RESULT_OK, new Intent().putExtra("url", T + "088.png"));
        until(() -> e.frameView.getDrawable() != old);
        assertEquals("88", e.invitation.code);
        assertEquals(1, e.inflateLayout.getChildCount());
    }

    @Test
    public void backClosesPanelThenOffersSaveExitCancel() throws Exception {
        EditActivity e = open("url", T + "007.png");
        click(e.findViewById(R.id.iv_sticker));
        // The first back press only hides the open sticker panel and shows no dialog.
        e.onBackPressed();
        assertEquals(View.GONE, e.stickerRecycler.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second back press offers Save and Cancel, and its neutral button leaves the editor.
        e.onBackPressed();
        AlertDialog d = alert();
        assertEquals(e.getString(R.string.save), d.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(e.getString(R.string.cancel), d.getButton(BUTTON_NEGATIVE).getText().toString());
        click(d.getButton(BUTTON_NEUTRAL));
        assertTrue(e.isFinishing());
    }

    @Test
    public void saveNeedsPhotoPromptsForDateThenStoresCard() throws Exception {
        EditActivity e = open("url", T + "041.png");
        // Code 41 has a photo slot, so saving without a photo shows the snack bar and no dialog.
        click(e.findViewById(R.id.iv_save));
        assertTrue(shows(e.findViewById(R.id.cl_snack_bar), "Please add profile..!"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pickPhoto(e);
        click(e.findViewById(R.id.iv_save));
        // With a photo but no schedule, the prompt's positive button opens the schedule dialog.
        click(alert().getButton(BUTTON_POSITIVE));
        Dialog schedule = alert();
        assertNotNull(schedule.findViewById(R.id.edtVenue));
        schedule.dismiss();
        SharedPreferences prefs = e.getSharedPreferences(e.getPackageName(), 0);
        // An unreadable gallery list makes PreferenceStore.getObject throw.
        prefs.edit().putString("galleryList", "unreadable").commit();
        // Clears the chooser and crop intents so the later check sees only what the save starts.
        shadowOf(e).clearNextStartedActivities();
        click(e.findViewById(R.id.iv_save));
        assertEquals(e.getString(R.string.time_date_vanue), shadowOf(alert()).getMessage().toString());
        // Negative saves without a schedule.
        click(alert().getButton(BUTTON_NEGATIVE));
        CountDownLatch saving = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(saving::countDown);  // runs once the save task is done
        saving.await();
        // Idling delivers any step the save posted back to the main looper.
        idle();
        assertNull(shadowOf(e).getNextStartedActivity());  // an unreadable gallery is not saved over
        assertEquals("unreadable", prefs.getString("galleryList", null));
        // With no stored list, the save starts a new list, and the card lands at index 0.
        prefs.edit().remove("galleryList").commit();
        click(e.findViewById(R.id.iv_save));
        click(alert().getButton(BUTTON_NEGATIVE));
        List<CardData> list = saved(e, 0);
        assertEquals(1, list.size());
        CardData c = list.get(0);
        assertEquals("41", c.code);
        assertEquals(512, c.getPhotoBitmap().getWidth());
        assertNotNull(c.frameBytes);
        // The card picture is rendered at the sticker view's width, while the frame and the
        // 512-wide photo are stored separately.
        Bitmap card = BitmapFactory.decodeByteArray(c.imageBytes, 0, c.imageBytes.length);
        assertEquals(e.stickerView.getWidth(), card.getWidth());
    }

    @Test
    public void reopenedCardComesBackAndReplacesItsEntry() throws Exception {
        EditActivity e = open("url", T + "041.png");
        pickPhoto(e);
        // Drags the photo by (30, 40), so its matrix x translation must become 30.
        touch(e.photoView, 50, 50, 30, 40);
        click(e.findViewById(R.id.iv_image));
        pick(e);
        until(() -> e.stickerView.getStickerCount() == 1);
        // (160, 197) lies on the new sticker, and the drag moves it by (-20, 10).
        touch(e.stickerView, 160, 197, -20, 10);
        click(e.findViewById(R.id.iv_more));
        shadowOf(alert()).clickOnItem(0);
        idle();
        ((EditText) alert().findViewById(R.id.edtVenue)).setText("Rose Hall");
        click(alert().findViewById(R.id.fabSubmit));
        click(e.findViewById(R.id.iv_quote));
        ((EditText) alert().findViewById(R.id.edtText)).setText("Hi");
        click(alert().findViewById(R.id.fabSet));
        float[] photo = new float[9], sticker = new float[9];
        e.photoView.getImageMatrix().getValues(photo);
        e.stickerView.getStickersList().get(0).matrix.getValues(sticker);
        assertEquals(30, photo[2], 0.01);
        assertEquals(-20, sticker[2], 0.01);
        click(e.findViewById(R.id.iv_save)); // no prompt: the venue is set
        assertEquals(1, saved(e, 0).size());

        // Reopening by index must restore the code, the schedule flag, the stickers in order, the
        // photo and both matrices.
        EditActivity r = open("galleryIndex", 0);
        until(() -> r.stickerView.getStickerCount() == 3);
        assertEquals("41", r.invitation.code);
        assertTrue(r.canSaveDirectly);
        assertEquals("Venue : Rose Hall|Hi|", texts(r));
        assertEquals(512, width(r.photoView.getDrawable()));
        float[] photo2 = new float[9], sticker2 = new float[9];
        r.photoView.getImageMatrix().getValues(photo2);
        r.stickerView.getStickersList().get(0).matrix.getValues(sticker2);
        assertArrayEquals(photo, photo2, 0.001f);
        assertArrayEquals(sticker, sticker2, 0.001f);
        assertEquals(512, width(r.stickerView.getStickersList().get(0).drawable));
        // Removes the last sticker, "Hi", straight from the list. The save must then replace entry
        // 0 instead of adding one, leaving only the venue as a text item.
        r.stickerView.getStickersList().remove(2);
        click(r.findViewById(R.id.iv_save));
        List<CardData> list = saved(r, 0);
        assertEquals(1, list.size());
        assertEquals(1, list.get(0).textItems.size());
    }

    @Test
    public void doubleTapOnPlacedTextOrDateStickerEditsItInPlace() throws Exception {
        EditActivity e = open("url", T + "007.png");
        click(e.findViewById(R.id.iv_quote));
        ((EditText) alert().findViewById(R.id.edtText)).setText("Hi");
        click(alert().findViewById(R.id.fabSet));
        BaseSticker text = e.stickerView.getCurrentSticker();
        // Two taps sent without advancing the looper clock count as a double tap, and they open
        // the text dialog with the sticker's text.
        touch(e.stickerView, 160, 197, 0, 0);
        touch(e.stickerView, 160, 197, 0, 0);
        EditText edit = alert().findViewById(R.id.edtText);
        assertEquals("Hi", edit.getText().toString());
        edit.setText("Bye");
        click(alert().findViewById(R.id.fabSet));
        assertEquals("Bye|", texts(e));
        // The text is edited in place, and the same sticker stays current.
        assertSame(text, e.stickerView.getCurrentSticker());

        click(e.findViewById(R.id.iv_more));
        shadowOf(alert()).clickOnItem(0);
        idle();
        Dialog schedule = alert();
        click(schedule.findViewById(R.id.fabDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 9);
        click(date.getButton(BUTTON_POSITIVE));
        click(schedule.findViewById(R.id.fabSubmit));
        touch(e.stickerView, 160, 197, 0, 0); // the date sticker lies on top
        touch(e.stickerView, 160, 197, 0, 0);
        Dialog d = alert();
        // A date sticker's dialog shows only the date card, filled in with its date.
        assertEquals(View.VISIBLE, d.findViewById(R.id.cdvDate).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.cdvVenue).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.cdvTime).getVisibility());
        assertEquals("09 Jan, 2030", ((TextView) d.findViewById(R.id.txtDate)).getText().toString());
        click(d.findViewById(R.id.fabDate));
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 1 is February. The date sticker's text is rewritten, and no venue or time sticker
        // is added.
        date.updateDate(2031, 1, 3);
        click(date.getButton(BUTTON_POSITIVE));
        click(d.findViewById(R.id.fabSubmit));
        assertEquals("Bye|03 Feb, 2031|", texts(e));
    }
}
