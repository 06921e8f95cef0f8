/*
 * Shows the app version and flags an update when the first stored ConfigurationBean holds a higher
 * version number. The string from C.b(this) is both displayed and parsed as a double, so it must
 * be numeric. At least one ConfigurationBean row must exist, since each lookup calls get(0).
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import app.main.core.util.helper.AppPermissionHelper;
import app.ui2.UpdateCheckListener;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.R;

/**
 * 关于页面
 */
public class AboutActivity extends AppCompatActivity {

    public TextView versionText;
    public TextView updateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        C.a(AboutActivity.this, true);
        AppPermissionHelper.INSTANCE.request(this, 102);
        versionText = findViewById(R.id.tv_ab_bb1);
        updateText = findViewById(R.id.tv_jcgx);
        versionText.setText(new StringBuilder().append("版本：").append(C.b(this)).toString());
        //获取当前配置文件版本
        double version = Operator.findAll(ConfigurationBean.class).get(0).getVersion();
        //获取应用程序版本
        double packageName = Double.parseDouble(C.b(this));
        //更新消息
        String updatemsg = Operator.findAll(ConfigurationBean.class).get(0).getUpdatemsg();
        //更新地址
        String updateurl = Operator.findAll(ConfigurationBean.class).get(0).getUpdateurl();

        // Only a strictly greater stored version counts: 1.3 stored against 1.2 installed flags an
        // update, while 1.2 against 1.2 does not.
        if (version > packageName) {
            updateText.setText("有新版本更新");
        }
        // Attached even when no update was found, with both versions and the stored message and
        // URL.
        updateText.setOnClickListener(
                new UpdateCheckListener(this, version, packageName, updatemsg, updateurl));

    }
}
