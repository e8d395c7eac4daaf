// Stand-in for material's BottomAppBar: a Toolbar with the members the b5 listeners use.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    public Animator d0; // running mode animator
    public Animator e0; // running menu animator
    public int i0;      // pending menu resource, 0 when none

    public BottomAppBar(Context context) {
        super(context);
    }

    public void k(int menuRes) {
        inflateMenu(menuRes);
    }

    // The FAB's offset from the centre for an alignment mode (1 = end).
    public float x(int mode) {
        return mode == 1 ? getWidth() / 2f : 0;
    }

    // Places the menu for the FAB position; the stand-in bar keeps it where it is.
    public void A(ActionMenuView menuView, int mode, boolean fabAttached, boolean newMenu) {
    }
}
