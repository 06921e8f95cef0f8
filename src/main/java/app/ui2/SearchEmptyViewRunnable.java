/*
 * Runs on the UI thread after a failed search. It calls the search adapter's b with the
 * nulldata_view layout and the search RecyclerView's parent, the same b(layout, parent) form
 * VarietyFragment uses with loading_view.
 */
package app.ui2;

import android.view.ViewGroup;

import top.caldevex.jumao.R;
import top.caldevex.jumao.View.SearchActivity;

public class SearchEmptyViewRunnable implements Runnable {
    public final SearchActivity activity;

    public SearchEmptyViewRunnable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void run() {
        SearchActivity.getSearchAdapter(this.activity).b(R.layout.nulldata_view, (ViewGroup) SearchActivity.getSearchRecycler(this.activity).getParent());
    }
}
