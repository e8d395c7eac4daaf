/*
 * Applies a font chosen in the font picker to the text field and stores the index in the font
 * adapter. AddTextClickListener later reads that index to give the sticker the same font. Entries
 * in the adapter's fonts list are asset paths.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.EditText;

import app.editor.FontAdapter;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import app.picker.OptionPicker;

public final class FontSelectListener implements OptionPicker.IndexCallback {
    public final EditActivity activity;
    public final FontAdapter fontState;
    public final EditText fontInput;

    @Override
    public final void onItemSelected(int n) {
        EditActivity editActivity = this.activity;
        FontAdapter fontAdapter2 = this.fontState;
        EditText editText = this.fontInput;
        fontAdapter2.selectedIndex = n;
        // Each pick builds a new Typeface from the app's assets through the stored index.
        editText.setTypeface(Typeface.createFromAsset(editActivity.activity.getAssets(), (String) fontAdapter2.fonts.get(fontAdapter2.selectedIndex)));
    }

    public FontSelectListener(EditActivity editActivity, FontAdapter fontAdapter, EditText editText) {
        this.activity = editActivity;
        this.fontState = fontAdapter;
        this.fontInput = editText;
    }
}
