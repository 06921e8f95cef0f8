/*
 * Moves the home fragment's viewPager to the position passed to onPageSelected. HomeFragment
 * stores one of these in C.o.
 */
package app.ui2;

import app.listener.PageSelectListener;

public class HomeTabListener implements PageSelectListener {
    public final HomeFragment home;

    public HomeTabListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPageSelected(int position) {
        HomeFragment.getViewPager(home).setCurrentItem(position);
    }
}
