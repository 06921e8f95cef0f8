/*
 * A tap calls onPageSelected(3) on the HomeTabListener held in a.b.h.a.C.o; the fragment passed to
 * the constructor is not kept.
 */
package app.ui2;

import android.view.View;

public class TabSwitchListener implements View.OnClickListener {
    public TabSwitchListener(HomeFragment2 fragment) {
    }

    @Override
    public void onClick(View view) {
        ((HomeTabListener) a.b.h.a.C.o).onPageSelected(3);
    }
}
