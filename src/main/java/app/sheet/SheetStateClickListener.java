/*
 * Moves a bottom sheet to one fixed state, given at construction, each time the command runs.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public final class SheetStateClickListener implements ViewCommand
{
    public final BottomSheetBehavior sheet;
    public final int state;

    @Override
    public final boolean perform(View v)
    {
        // Returning true reports the action as handled.
        sheet.setState(state);
        return true;
    }

    public SheetStateClickListener(BottomSheetBehavior sheet, int state)
    {
        this.sheet = sheet;
        this.state = state;
    }
}
