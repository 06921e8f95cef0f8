package app.ui2;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for the six category tabs. destroyItem does nothing and saveState returns null, so pages
 * stay attached and are found again by tag.
 */
public class CategoryPagerAdapter extends a.b.g.h.n {

    private final a.b.g.a.o fragmentManager;
    private a.b.g.a.B curTransaction = null;

    /**
     * Same tag format as the support FragmentPagerAdapter. For example, container id 2131 and
     * position 3 give "android:switcher:2131:3".
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public CategoryPagerAdapter(a.b.g.a.o fm) {
        this.fragmentManager = fm;
    }

    /**
     * 分类
     */
    private String[] categoryNames;

    @Override
    public int getCount() {
        // The array is rebuilt on each call. getPageTitle reads it, so getCount must have run
        // first or categoryNames is null.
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
    private a.b.g.a.i curFragment = null;

    /**
     * All page work shares one transaction. It is opened on first use here and committed in
     * finishUpdate.
     */
    private Object getFragment(ViewGroup container, long id) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.a();
        }

        String name = makeFragmentTag(container.getId(), id);
        // A fragment already tagged for this position is reused rather than created again.
        a.b.g.a.i fragment = fragmentManager.a(name);
        if (fragment != null) {
            curTransaction.a(fragment);
        } else {
            fragment = getItem(id);
            ((a.b.g.a.c_2) curTransaction).a(container.getId(), fragment, makeFragmentTag(container.getId(), id), 1);
        }
        // Any page other than the primary one gets the same d(false)/e(false) that setPrimaryItem
        // applies to the outgoing page.
        if (fragment != curFragment) {
            fragment.d(false);
            fragment.e(false);
        }
        return fragment;
    }

    public a.b.g.a.i getItem(long id) {
        a.b.g.a.i fragment;
        // Position to page: 1 MovieListFragment, 2 AnimeFragment, 3 RecommendFragment, 4
        // VarietyFragment, 5 DramaFragment. Position 0 and any other value give HomeFragment2.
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
        checkViewId(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        commitTransaction(container);
    }

    private void checkViewId(ViewGroup container) {
        int viewId = container.getId();
        // Fragment tags contain the container id, so a pager without an id cannot be served.
        if (viewId == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Runs the pending transaction at once by driving the manager directly, rather than waiting
     * for a later commit.
     */
    private void commitTransaction(ViewGroup container) {
        if (curTransaction != null) {
            // 立即执行当前事务
            a.b.g.a.c_2 record = (a.b.g.a.c_2) curTransaction;
            if (record.i) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            a.b.g.a.v manager = record.a_4;
            if (manager.q != null && !manager.x) {
                manager.c(true);
                record.a(manager.A, manager.B);
                manager.f = true;
                try {
                    // The finally keeps g() running even when executing the operations throws.
                    manager.c(manager.A, manager.B);
                } finally {
                    manager.g();
                }
                manager.o();
                manager.e();
            }
            // Cleared even when the manager step was skipped, so the next update opens a fresh
            // transaction.
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((a.b.g.a.i) object).K == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        a.b.g.a.i fragment = (a.b.g.a.i) object;
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.d(false);
                curFragment.e(false);
            }
            fragment.d(true);
            fragment.e(true);
            curFragment = fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryNames[position];
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved. After recreation, pages are recovered only through their fragment
        // tags.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
