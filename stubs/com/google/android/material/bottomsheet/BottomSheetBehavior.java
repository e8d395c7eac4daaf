// Stand-in for material's BottomSheetBehavior: the sheet drawable and the state setState(..) sets.
package com.google.android.material.bottomsheet;

import shape.ShapedDrawable;

public class BottomSheetBehavior {
    public ShapedDrawable materialShapeDrawable;
    public int state = 4; // collapsed

    public void setState(int state) {
        this.state = state;
    }
}
