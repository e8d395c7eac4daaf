package app.listeners;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.xiaopo.flying.sticker.StickerView;

//listener for operations on StickerView
public final class StickerActionListener implements StickerView.a_2
{
    public final EditActivity activity;

    /**
     * Stores the editing activity. No StickerView.a_2 methods are overridden here.
     */
    public StickerActionListener(EditActivity activity)
    {
        this.activity = activity;
    }
}
