/*
 * Carries a bottom sheet behavior and a hide flag as the state of an insets listener; the
 * constructor only stores them.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsHelper;

public final class SheetHideCallback implements InsetsHelper.InsetsListener
{
    public final BottomSheetBehavior sheet;
    public final boolean hide;

    public SheetHideCallback(BottomSheetBehavior sheet, boolean hide)
    {
        this.sheet = sheet;
        this.hide = hide;
    }
}
