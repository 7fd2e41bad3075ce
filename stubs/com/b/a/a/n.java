/*
 * Stand-in for the shortened circular-menu item builder: builds an m (the library's
 * SubActionButton) around a content view, sized by the library's own item dimension.
 */
package com.b.a.a;

import android.app.Activity;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.R;

public class n {

    private final Activity activity;
    private View content;

    public n(Activity activity) {
        this.activity = activity;
    }

    public n a(View content) {
        this.content = content;
        return this;
    }

    public m a() {
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
        return new m(activity, new c(size, size), content);
    }
}
