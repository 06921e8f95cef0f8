package app.ui2;

import android.support.v7.app.AlertController;
import android.view.View;

import top.caldevex.jumao.View.SettingActivity;

public class ClearCacheClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Confirmation warning that clearing the cache closes the app. ClearCacheConfirmListener goes
     * with "确定" and DismissClickListener with "取消".
     */
    @Override
    public void onClick(View view) {
        a.b.h.a.l.a_2 builder = new a.b.h.a.l.a_2(this.activity);
        AlertController.a_2 alertParams = builder.a_4;
        alertParams.f = "提示";
        alertParams.h = "确认清除缓存？\n\n该操作将关闭软件";
        ClearCacheConfirmListener listener = new ClearCacheConfirmListener(this);
        alertParams.i = "确定";
        alertParams.k = listener;
        DismissClickListener cancelListener = new DismissClickListener(this);
        alertParams.l = "取消";
        alertParams.n = cancelListener;
        alertParams.r = false;
        builder.b();
    }
}
