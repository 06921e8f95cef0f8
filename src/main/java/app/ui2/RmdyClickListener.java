/*
 * On click, casts C.o to HomeTabListener and selects page 1; the fragment argument is not stored.
 */
package app.ui2;

import android.view.View;

public class RmdyClickListener implements View.OnClickListener {
    public RmdyClickListener(HomeFragment2 homeFragment2) {
    }

    @Override
    public void onClick(View v) {
        ((HomeTabListener) a.b.h.a.C.o).onPageSelected(1);
    }
}
