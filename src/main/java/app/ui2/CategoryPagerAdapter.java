/*
 * Feeds a ViewPager six category pages, creating or reattaching one fragment per position and
 * running the fragment operations itself rather than through commit. startUpdate checks the
 * container id. instantiateItem then adds add or attach operations to one shared transaction that
 * is opened lazily, and finishUpdate executes that transaction at once through FragmentManagerImpl
 * and BackStackRecord internals and then clears it. Each fragment is tagged from the container id
 * and position, which lets a later pass find it again. setPrimaryItem tracks the shown fragment in
 * curFragment and moves the menu and user-visible flags to it.
 */
package app.ui2;

import android.os.Parcelable;
import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManagerImpl;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CategoryPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;

    /**
     * Builds the tag from the container id and the page id, e.g. container 7 and page 2 give
     * "android:switcher:7:2"; lookups rely on the same format.
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public CategoryPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * 分类
     */
    private String[] categoryNames;

    @Override
    public int getCount() {
        // The array set here is the one getPageTitle indexes by position; the count is six.
        categoryNames = new String[]{"推荐", "科幻", "动漫", "院线", "综艺", "电视剧"};
        return categoryNames.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getFragment(container, (long) position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    //当前显示的fragment
    private Fragment curFragment = null;

    private Object getFragment(ViewGroup container, long id) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        String name = makeFragmentTag(container.getId(), id);
        // A fragment already registered under this tag is reattached instead of being created
        // again, so its state survives paging.
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            // getItem builds the page, and the doAddOp call then adds it to the container as
            // operation 1, under the same tag that findFragmentByTag searches.
            fragment = getItem(id);
            ((BackStackRecord) curTransaction).doAddOp(container.getId(), fragment, makeFragmentTag(container.getId(), id), 1);
        }
        // Any page other than the primary one gets the same setMenuVisibility(false)/setUserVisibleHint(false) that setPrimaryItem
        // applies to the outgoing page.
        if (fragment != curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * Maps a page id to a new fragment: 1 MovieListFragment, 2 AnimeFragment, 3 RecommendFragment,
     * 4 VarietyFragment, 5 DramaFragment, and 0 or any other id HomeFragment2.
     */
    public Fragment getItem(long id) {
        Fragment fragment;
        if(id == 1){
            fragment = new MovieListFragment();
        } else if (id == 2) {
            fragment = new AnimeFragment();
        } else if (id == 3) {
            fragment = new RecommendFragment();
        } else if (id == 4) {
            fragment = new VarietyFragment();
        } else if (id == 5) {
            fragment = new DramaFragment();
        } else {
            fragment = new HomeFragment2();
        }
        return fragment;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Throws IllegalStateException when the container has no id, because every fragment tag is
        // built from it.
        checkViewId(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        commitTransaction(container);
    }

    private void checkViewId(ViewGroup container) {
        int viewId = container.getId();
        if (viewId == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Runs the pending operations synchronously instead of scheduling a commit, so the pages exist
     * when finishUpdate returns. If the manager has no host or is destroyed, nothing is executed,
     * but the transaction is still dropped.
     */
    private void commitTransaction(ViewGroup container) {
        if (curTransaction != null) {
            // 立即执行当前事务
            BackStackRecord record = (BackStackRecord) curTransaction;
            // A record that is already committed cannot be executed again, so this stops with an
            // exception.
            if (record.mCommitted) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            FragmentManagerImpl manager = record.mManager;
            if (manager.mHost != null && !manager.mDestroyed) {
                // The steps follow the manager's own execution path: prepare, turn the record into
                // ops in the temporary lists, execute them with mExecutingActions set, then run
                // doPendingDeferredStart and burpActive.
                manager.ensureExecReady(true);
                record.generateOps(manager.mTmpRecords, manager.mTmpIsPop);
                manager.mExecutingActions = true;
                try {
                    // The finally keeps cleanupExec() running even when executing the operations throws.
                    manager.removeRedundantOperationsAndExecute(manager.mTmpRecords, manager.mTmpIsPop);
                } finally {
                    manager.cleanupExec();
                }
                manager.doPendingDeferredStart();
                manager.burpActive();
            }
            // Clearing the field lets the next getFragment call open a fresh transaction.
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view when that view is the fragment's root view mView.
        return ((Fragment) object).mView == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Flags change only when the primary page changes. The old fragment loses menu and user
        // visibility and the new one gains both, e.g. swiping from page 0 to page 1 hides page 0's
        // menu.
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            curFragment = fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryNames[position];
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
