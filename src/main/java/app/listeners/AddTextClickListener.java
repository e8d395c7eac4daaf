/*
 * Checks the text typed into a dialog's field and turns it into a text sticker on the edit
 * activity's sticker view. In edit mode it updates the currently selected sticker; otherwise it
 * adds a new one. The color and font adapters supply their selected indexes, where -1 means
 * nothing was chosen, and the activity's preview bitmap, when present, is applied as a texture.
 * The dialog is dismissed only after the sticker is placed, so an empty field leaves it open.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.editor.ColorAdapter;
import app.editor.FontAdapter;
import app.util.ResourceLists;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.xiaopo.flying.sticker.StickerView;
import app.stickers.TextSticker;

public final class AddTextClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final ColorAdapter colorState;
    public final AlertDialog dialog;
    public final FontAdapter fontState;
    /**
     * True when the dialog was opened for an existing sticker; onClick then casts the view's
     * current sticker to TextSticker, so that sticker must be one.
     */
    public final boolean isEdit;
    public final EditText textField;

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        EditText editText = this.textField;
        boolean bl = this.isEdit;
        ColorAdapter colorAdapter = this.colorState;
        FontAdapter fontAdapter = this.fontState;
        AlertDialog alertDialog = this.dialog;
        // Empty input sets an error on the field and returns before any sticker is touched, so the
        // dialog stays showing.
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError(editActivity.getString(R.string.empty));
            return;
        }
        // Edit mode updates the selected sticker, otherwise a new one is created
        TextSticker textSticker = bl ? (TextSticker) editActivity.stickerView.getCurrentSticker() : new TextSticker(editActivity.activity);
        textSticker.text = editText.getText().toString();
        int n2 = colorAdapter.selectedIndex;
        // -1 means no color was picked, so the sticker keeps its color; otherwise the index picks
        // a resource id from ResourceLists.colorResIds.
        if (n2 != -1) {
            textSticker.setColorRes(ResourceLists.colorResIds[n2]);
        }
        Bitmap previewBitmap = editActivity.previewBitmap;
        // A preview bitmap, when present, is handed to the sticker as a texture after any color
        // has been set.
        if (previewBitmap != null) {
            textSticker.setTexture(previewBitmap);
        }
        if ((n2 = fontAdapter.selectedIndex) != -1) {
            textSticker.setFontPath((String) fontAdapter.fonts.get(n2));
        }
        // refreshText runs once text, color and font are all set; alignment is then set and
        // applied to the refreshed text.
        textSticker.refreshText();
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.applyAlignment();
        StickerView stickerView = editActivity.stickerView;
        // replace swaps in the edited sticker, while addSticker places the newly built one.
        if (bl) {
            stickerView.replace(textSticker);
        } else {
            stickerView.addSticker(textSticker);
        }
        editActivity.stickerView.invalidate();
        alertDialog.dismiss();
    }

    public AddTextClickListener(EditActivity editActivity, EditText editText, boolean bl, ColorAdapter colorAdapter, FontAdapter fontAdapter, AlertDialog alertDialog) {
        this.activity = editActivity;
        this.textField = editText;
        this.isEdit = bl;
        this.colorState = colorAdapter;
        this.fontState = fontAdapter;
        this.dialog = alertDialog;
    }
}
