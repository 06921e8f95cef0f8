/*
 * On click, casts C.o to HomeTabListener and selects page 5; the fragment argument is not stored.
 */
package app.ui2;

import android.view.View;

public class ZxjjClickListener implements View.OnClickListener {
    public ZxjjClickListener(HomeFragment2 homeFragment2) {
    }

    @Override
    public void onClick(View v) {
        ((HomeTabListener) a.b.h.a.C.o).onPageSelected(5);
    }
}
