/*
 * Stand-in for the shortened circular-menu item class: the CircularFloatingActionMenu library's
 * own SubActionButton.
 */
package com.b.a.a;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

public class m extends SubActionButton {

    m(Activity activity, FrameLayout.LayoutParams params, View content) {
        super(activity, params, THEME_LIGHT, null, content, null);
    }
}
