/*
 * Posted to the UI thread once SearchLoadTask has parsed the results. It calls a() on the search
 * adapter's a_4 field from the main thread.
 */
package app.ui2;

import top.caldevex.jumao.View.SearchActivity;

public class SearchRefreshRunnable implements Runnable {
    public final SearchLoadTask task;

    public SearchRefreshRunnable(SearchLoadTask searchLoadTask) {
        this.task = searchLoadTask;
    }

    @Override
    public void run() {
        SearchActivity.getSearchAdapter(this.task.activity).a_4.a();
    }
}
