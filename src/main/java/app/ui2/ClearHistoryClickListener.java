/*
 * Asks for confirmation before clearing the playback history. ClearHistoryListener handles the
 * positive button and HistoryCancelListener the negative one.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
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
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // p, p1 and p2 all read dialog.P, which nothing here reassigns, so they are one object.
        AlertController.AlertParams p = dialog.P;
        p.mTitle = "提示";
        p.mMessage = "确认删除全部历史记录？";
        // ClearHistoryListener reaches the history activity through this listener's activity
        // field.
        ClearHistoryListener clearHistoryListener = new ClearHistoryListener(this);
        AlertController.AlertParams p1 = dialog.P;
        p1.mPositiveButtonText = "确定";
        p1.mPositiveButtonListener = clearHistoryListener;
        HistoryCancelListener historyCancelListener = new HistoryCancelListener(this);
        AlertController.AlertParams p2 = dialog.P;
        p2.mNegativeButtonText = "取消";
        p2.mNegativeButtonListener = historyCancelListener;
        // Because the dialog is not cancelable, back or an outside touch leaves it open, so one of
        // the two buttons must be chosen.
        p2.mCancelable = false;
        dialog.show();
    }


}
