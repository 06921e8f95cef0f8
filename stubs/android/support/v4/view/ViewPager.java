// Stand-in for the support library's ViewPager: pages made through the adapter when shown; only the current page is visible.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object[] pages;
    private int current;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // With no adapter set this throws here, where ViewPager ignores the call.
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (item == current) {
            return;
        }
        current = item;
        populate();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    @Override
    public void onViewAdded(View child) {
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Fragment pages find this pager by id in the activity's window, so pages are made once it is attached.
    private void populate() {
        if (adapter == null || pages.length == 0 || !isAttachedToWindow()) {
            return;
        }
        adapter.startUpdate(this);
        // Only the current page is ever made and none is destroyed here; ViewPager also builds the
        // neighbouring pages and calls destroyItem for pages that fall out of range.
        if (pages[current] == null) {
            pages[current] = adapter.instantiateItem(this, current);
        }
        adapter.setPrimaryItem(this, current, pages[current]);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, pages[current]) ? VISIBLE : GONE);
        }
    }
}
