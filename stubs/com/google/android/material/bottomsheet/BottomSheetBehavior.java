// Stand-in for material's BottomSheetBehavior: the sheet drawable h and the state C(..) sets.
package com.google.android.material.bottomsheet;

import shape.ShapedDrawable;

public class BottomSheetBehavior {
    public ShapedDrawable h;
    public int state = 4; // collapsed

    public void C(int state) {
        this.state = state;
    }
}
