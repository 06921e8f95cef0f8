package app.ui2;

import android.support.v7.app.AlertController;
import android.view.View;

import top.caldevex.jumao.View.HistoryActivity;

//点击去除全部历史播放记录
public class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public ClearHistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a.b.h.a.l.a_2 dialog = new a.b.h.a.l.a_2(activity);
        // p, p1 and p2 all read dialog.a_4, which nothing here reassigns, so they are one object.
        AlertController.a_2 p = dialog.a_4;
        p.f = "提示";
        p.h = "确认删除全部历史记录？";
        ClearHistoryListener clearHistoryListener = new ClearHistoryListener(this);
        AlertController.a_2 p1 = dialog.a_4;
        p1.i = "确定";
        p1.k = clearHistoryListener;
        // HistoryCancelListener ignores this argument. Only ClearHistoryListener uses it, to reach
        // the activity.
        HistoryCancelListener historyCancelListener = new HistoryCancelListener(this);
        AlertController.a_2 p2 = dialog.a_4;
        p2.l = "取消";
        p2.n = historyCancelListener;
        p2.r = false;
        dialog.b();
    }


}
