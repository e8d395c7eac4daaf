/*
 * Applies a color picked by index to whichever of the date, time or venue previews is checked in
 * the radio group, and records the same color resource on the matching sticker. The index must be
 * valid for ResourceLists.colorResIds. If none of the three buttons is checked, nothing changes.
 */
package app.listeners;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.picker.OptionPicker;
import app.util.ResourceLists;

/**
Listener used to change the text color of the selected text element
when using the color option picker.
 */
public final class ColorChangeListener implements OptionPicker.IndexCallback
{
    public final EditActivity editActivity;
    public final RadioGroup styleGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;
    
    /**
     * The parameter order puts timeView before dateView.
     */
    public ColorChangeListener(EditActivity editActivity,
                               RadioGroup styleGroup,
                               TextView timeView,
                               TextView dateView,
                               TextInputEditText venueView)
    {
        this.editActivity = editActivity;
        this.styleGroup = styleGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemSelected(final int index)
    {
        final int colorRes = ResourceLists.colorResIds[index];
        
        // getCheckedRadioButtonId returns -1 when nothing is checked, and -1 matches no case.
        switch (styleGroup.getCheckedRadioButtonId())
        {
            case R.id.rbDate ->
            {
                // A paint shader, such as the texture set by TextureApplyTarget, draws in place of
                // the text color, so it is removed first or the new color would not show.
                dateView.getPaint().setShader(null);
                dateView.setTextColor(editActivity.getResources().getColor(colorRes));
                //keep the color on the matching sticker too
                editActivity.dateSticker.setColorRes(colorRes);
            }
            
            case R.id.rbTime ->
            {
                timeView.getPaint().setShader(null);
                timeView.setTextColor(editActivity.getResources().getColor(colorRes));
                editActivity.timeSticker.setColorRes(colorRes);
            }
            
            case R.id.rbVenue ->
            {
                venueView.getPaint().setShader(null);
                venueView.setTextColor(editActivity.getResources().getColor(colorRes));
                editActivity.venueSticker.setColorRes(colorRes);
            }
        }
    }
}
