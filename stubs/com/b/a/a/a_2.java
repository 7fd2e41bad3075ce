/*
 * Stand-in for the shortened circular-menu button class: the CircularFloatingActionMenu library's
 * own FloatingActionButton, pinned to the activity's content view on creation.
 */
package com.b.a.a;

import android.app.Activity;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;

public class a_2 extends FloatingActionButton {

    a_2(Activity activity, LayoutParams params, int position, View content) {
        super(activity, params, THEME_LIGHT, null, position, content, null);
    }
}
