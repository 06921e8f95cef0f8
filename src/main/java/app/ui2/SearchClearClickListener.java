/*
 * Asks for confirmation before all search history is cleared. The positive button goes to
 * SearchHistoryClearListener and the negative button to DialogDismissListener; both are
 * constructed with this listener.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.view.View;

import top.caldevex.jumao.View.SearchActivity;

public class SearchClearClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClearClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mTitle = "提示";
        alertParams.mMessage = "确定清除全部搜索历史?";
        SearchHistoryClearListener listener = new SearchHistoryClearListener(this);
        alertParams.mPositiveButtonText = "确定";
        alertParams.mPositiveButtonListener = listener;
        DialogDismissListener cancelListener = new DialogDismissListener(this);
        alertParams.mNegativeButtonText = "取消";
        alertParams.mNegativeButtonListener = cancelListener;
        // mCancelable true lets Back or an outside tap close the dialog without running either
        // button listener.
        alertParams.mCancelable = true;
        builder.show();
    }
}
