/*
 * Routes bottom-navigation taps to MainActivity.selectFragment: the discover item passes index 1
 * and the message item passes index 0.
 */
package app.ui;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import top.caldevex.jumao.MainActivity;
import top.caldevex.jumao.R;

public class NavItemSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    @Override // android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch returns true, which makes BottomNavigationView mark the tapped item as
        // selected. Ids other than these two are marked too, but no fragment index is passed.
        switch (item.getItemId()) {
            case R.id.menu_discover:
                MainActivity.selectFragment(this.activity, 1);
                return true;
            case R.id.menu_message:
                MainActivity.selectFragment(this.activity, 0);
                return true;
            default:
                return true;
        }
    }

    public NavItemSelectListener(MainActivity target) {
        this.activity = target;
    }
}
