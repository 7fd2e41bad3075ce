/*
 * Stand-in for the shortened circular menu: holds the CircularFloatingActionMenu library's
 * FloatingActionMenu and opens or closes it when told whether it should be showing.
 */
package com.b.a.a;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.rateprompt.RatePrompt;

public class d implements RatePrompt {

    public final FloatingActionMenu menu;

    d(FloatingActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void setShowing(boolean showing) {
        if (showing != menu.isOpen())
            menu.toggle(true);
    }
}
