/*
 * Deletes every stored HistoryBean row. It then gives the history adapter the result of querying
 * the table again, along with the history_view layout and the recycler's parent.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.ViewGroup;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.R;
import top.caldevex.jumao.View.HistoryActivity;

//删除全部记录
public class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final ClearHistoryClickListener clickListener;

    public ClearHistoryListener(ClearHistoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Operator.deleteAll(HistoryBean.class);
        // The query runs after deleteAll, so it reads the table once the rows are gone.
        HistoryActivity.getHistoryAdapter(clickListener.activity).a(Operator.findAll(HistoryBean.class));
        HistoryActivity.getHistoryAdapter(clickListener.activity).b(R.layout.history_view, (ViewGroup) HistoryActivity.getHistoryRecycler(clickListener.activity).getParent());
    }
}
