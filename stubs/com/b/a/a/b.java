/*
 * Stand-in for the shortened circular-menu button builder: builds an a_2 (the library's
 * FloatingActionButton) at a position of the screen, sized by the library's own dimensions.
 */
package com.b.a.a;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.R;

public class b {

    private final Activity activity;
    private int position = FloatingActionButton.POSITION_BOTTOM_RIGHT;
    private View content;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** One of FloatingActionButton's POSITION_ constants. */
    public b b(int position) {
        this.position = position;
        return this;
    }

    public b a(View content) {
        this.content = content;
        return this;
    }

    public a_2 a() {
        Resources res = activity.getResources();
        int size = res.getDimensionPixelSize(R.dimen.action_button_size);
        int margin = res.getDimensionPixelSize(R.dimen.action_button_margin);
        FloatingActionButton.LayoutParams params = new FloatingActionButton.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        return new a_2(activity, params, position, content);
    }
}
