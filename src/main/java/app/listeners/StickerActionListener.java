package app.listeners;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.xiaopo.flying.sticker.StickerView;

import app.stickers.BaseSticker;
import app.stickers.TextSticker;
import app.util.AppUtils;

//listener for operations on StickerView
public final class StickerActionListener implements StickerView.OnStickerOperationListener
{
    public final EditActivity activity;

    /**
     * Stores the editing activity.
     */
    public StickerActionListener(EditActivity activity)
    {
        this.activity = activity;
    }

    // A double-tapped text sticker opens its edit dialog: venue, time and date the schedule section, others the
    // text dialog. Image stickers open nothing.
    @Override
    public void onStickerDoubleTapped(BaseSticker sticker)
    {
        if (!(sticker instanceof TextSticker))
            return;
        String text = ((TextSticker) sticker).text;
        if (text.contains("Venue : "))
            activity.showScheduleDialog(0, true);
        else if (AppUtils.isValidDate("hh:mm a", text))
            activity.showScheduleDialog(1, true);
        else if (AppUtils.isValidDate("dd MMM, yyyy", text))
            activity.showScheduleDialog(2, true);
        else
            activity.showTextDialog(true);
    }
}
