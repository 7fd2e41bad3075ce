/*
 * Stand-in for the shortened circular-menu item layout params: a FrameLayout size, as the
 * library's menu lays its items out in the activity's content frame.
 */
package com.b.a.a;

import android.widget.FrameLayout;

public class c extends FrameLayout.LayoutParams {

    public c(int width, int height) {
        super(width, height);
    }
}
