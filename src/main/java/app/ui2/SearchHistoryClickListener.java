/*
 * Copies the tapped history entry's text into the search box; no search starts until the search
 * action is pressed.
 */
package app.ui2;

import android.view.View;

import top.caldevex.jumao.Bean.SearchHistoryBean;
import top.caldevex.jumao.View.SearchActivity;

public class SearchHistoryClickListener implements e.e.a.a.a.f_2.b_2 {
    public final SearchActivity activity;

    public SearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.a.a.a.f_2 adapter, View v, int position) {
        // position must be a valid index into getHistoryList.
        SearchActivity.getSearchEdit(activity).setText(((SearchHistoryBean) SearchActivity.getHistoryList(activity).get(position)).getText());
    }

}
