package app.ui2;

import android.support.v7.app.AlertController;
import android.view.View;

import top.caldevex.jumao.View.SearchActivity;

public class SearchClearClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClearClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Asks before clearing all search history. SearchHistoryClearListener is set beside the "确定"
     * label and DialogDismissListener beside the "取消" label.
     */
    @Override
    public void onClick(View view) {
        a.b.h.a.l.a_2 builder = new a.b.h.a.l.a_2(this.activity);
        AlertController.a_2 alertParams = builder.a_4;
        alertParams.f = "提示";
        alertParams.h = "确定清除全部搜索历史?";
        SearchHistoryClearListener listener = new SearchHistoryClearListener(this);
        alertParams.i = "确定";
        alertParams.k = listener;
        DialogDismissListener cancelListener = new DialogDismissListener(this);
        alertParams.l = "取消";
        alertParams.n = cancelListener;
        alertParams.r = true;
        builder.b();
    }
}
