/*
 * Opens a QQ contact for qqNumber through a custom-scheme intent. The number is appended to a
 * query that is already URL-encoded, and a failed start is caught and reported as not installed.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import top.caldevex.jumao.MyApplication;

public class QqContactClickListener implements View.OnClickListener {

    public final MeFragment activity;
    public final String qqNumber;

    public QqContactClickListener(MeFragment activity, String qqNumber) {
        this.activity = activity;
        this.qqNumber = qqNumber;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                + qqNumber));
        //在新任务中打开QQ
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme,
        // and the catch turns that into a message.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            a.b.h.a.C.a(MyApplication.getInstance(), "您未安装QQ或版本不支持");
        }
    }
}
