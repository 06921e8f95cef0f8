/*
 * Clears saved search history on any dialog button, since which is ignored: it deletes every
 * SearchHistoryBean row, empties the history list of the screen held in the wrapped listener's
 * activity field, refreshes that list's adapter and closes the dialog.
 */
package app.ui2;

import android.content.DialogInterface;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.SearchHistoryBean;
import top.caldevex.jumao.View.SearchActivity;

public class SearchHistoryClearListener implements DialogInterface.OnClickListener {
    public final SearchClearClickListener activity;
    public SearchHistoryClearListener(SearchClearClickListener activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Operator.deleteAll(SearchHistoryBean.class);
        SearchActivity.getHistoryList(activity.activity).clear();
        // tell the history adapter's observers that the data changed
        SearchActivity.getHistoryAdapter(activity.activity).a_4.a();
        dialog.dismiss();
    }
}
