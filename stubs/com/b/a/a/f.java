/*
 * Stand-in for the shortened circular-menu builder: the CircularFloatingActionMenu library's own
 * FloatingActionMenu.Builder under short names; a() builds the menu and wraps it in a d.
 */
package com.b.a.a;

import android.app.Activity;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

public class f extends FloatingActionMenu.Builder {

    public f(Activity activity) {
        super(activity);
    }

    public f a(View item) {
        addSubActionView(item);
        return this;
    }

    /** Start angle in degrees. */
    public f a(int angle) {
        setStartAngle(angle);
        return this;
    }

    /** End angle in degrees. */
    public f b(int angle) {
        setEndAngle(angle);
        return this;
    }

    public f c(int radius) {
        setRadius(radius);
        return this;
    }

    /** The button whose taps open and close the menu. */
    public f b(a_2 button) {
        attachTo(button);
        return this;
    }

    public d a() {
        return new d(build());
    }
}
