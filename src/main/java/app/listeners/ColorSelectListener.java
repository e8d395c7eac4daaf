/*
 * Applies a color chosen in the color picker to the preview text field and records the pick in the
 * color adapter. It first drops any texture: it clears the activity's preview bitmap and removes
 * the paint shader, so the plain color shows and AddTextClickListener later finds no bitmap.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.TextView;

import app.editor.ColorAdapter;
import app.util.ResourceLists;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import app.picker.OptionPicker;

public final class ColorSelectListener implements OptionPicker.IndexCallback {
    public final EditActivity activity;
    public final EditText colorInput;
    public final ColorAdapter colorState;

    @Override
    public final void onItemSelected(int n) {
        EditActivity editActivity = this.activity;
        TextView textView = this.colorInput;
        ColorAdapter colorAdapter = this.colorState;
        editActivity.previewBitmap = null;
        textView.getPaint().setShader(null);
        colorAdapter.selectedIndex = n;
        // n indexes ResourceLists.colorResIds, the same table AddTextClickListener reads with the
        // stored index.
        textView.setTextColor(editActivity.getResources().getColor(ResourceLists.colorResIds[n]));
    }

    public ColorSelectListener(EditActivity editActivity, EditText editText, ColorAdapter colorAdapter) {
        this.activity = editActivity;
        this.colorInput = editText;
        this.colorState = colorAdapter;
    }
}
