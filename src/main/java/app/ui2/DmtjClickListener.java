/*
 * On click, casts C.o to HomeTabListener and selects page 2; the fragment argument is not stored.
 */
package app.ui2;

import android.view.View;

public class DmtjClickListener implements View.OnClickListener {
    public DmtjClickListener(HomeFragment2 homeFragment2) {
    }

    @Override
    public void onClick(View v) {
        ((HomeTabListener) a.b.h.a.C.o).onPageSelected(2);
    }
}
