/*
 * Applies a font picked by index to the preview of whichever of date, time or venue is checked,
 * and records the asset path on the matching sticker. The entry at the index is cast to String and
 * used as an asset path, so fontOptions.fonts must hold asset file names. Nothing happens when
 * none of the three buttons is checked.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.editor.FontAdapter;
import app.picker.OptionPicker;

/**
Handles font option selection. Applies the selected font to the appropriate text element
based on the currently selected radio button (Date, Time, or Venue).
 */
public final class FontChangeListener implements OptionPicker.IndexCallback
{
    public final EditActivity editActivity;
    public final FontAdapter fontOptions;
    public final RadioGroup styleGroup;
    public final TextView dateView;
    public final TextView timeView;
    public final TextInputEditText venueView;

    /**
     * The constructor takes timeView before dateView, unlike the field order.
     */
    public FontChangeListener(EditActivity editActivity,
                              FontAdapter fontOptions,
                              RadioGroup styleGroup,
                              TextView timeView,
                              TextView dateView,
                              TextInputEditText venueView)
    {
        this.editActivity = editActivity;
        this.fontOptions = fontOptions;
        this.styleGroup = styleGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemSelected(final int index)
    {
        // A non-String entry fails the cast with a ClassCastException.
        final String selectedFont = (String) fontOptions.fonts.get(index);
        switch (styleGroup.getCheckedRadioButtonId())
        {
            case R.id.rbDate ->
            {
                // createFromAsset builds a fresh Typeface on each pick and throws a
                // RuntimeException if the asset cannot be found.
                Typeface dateTypeface =
                        Typeface.createFromAsset(editActivity.activity.getAssets(), selectedFont);
                dateView.setTypeface(dateTypeface);
                // The sticker stores the path rather than the Typeface, which matches how
                // EditDataLoader calls setFontPath with a saved path.
                editActivity.dateSticker.setFontPath(selectedFont);
            }

            case R.id.rbTime ->
            {
                Typeface timeTypeface =
                        Typeface.createFromAsset(editActivity.activity.getAssets(), selectedFont);
                timeView.setTypeface(timeTypeface);
                editActivity.timeSticker.setFontPath(selectedFont);
            }

            case R.id.rbVenue ->
            {
                Typeface venueTypeface =
                        Typeface.createFromAsset(editActivity.activity.getAssets(), selectedFont);
                venueView.setTypeface(venueTypeface);
                editActivity.venueSticker.setFontPath(selectedFont);
            }
        }
    }
}
