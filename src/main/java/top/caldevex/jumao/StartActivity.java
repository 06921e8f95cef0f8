/*
 * First screen. When C.a() returns null it shows a message and schedules StartupDispatcher 500 ms
 * later; otherwise it fetches configuration through the shared downloader with a ConfigFetchTask.
 * The static postJumpToMain and startFetchConfig let other classes invoke the final instance
 * methods.
 */
package top.caldevex.jumao;

import a.b.h.a.C;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import d.a.a.b_2;

import app.ui.ConfigFetchTask;
import app.ui.StartupDispatcher;

public class StartActivity extends AppCompatActivity {

    public final void fetchConfig() {
        // If either check is true, the method returns after the message without starting the fetch
        // or scheduling jumpToMainDelayed.
        if(C.b()||C.c()) {
            C.b(MyApplication.getInstance(), "请关闭您的代理");
            return;
        }
        b_2 downloader = MyApplication.getInstance().getDownloader();
        // These settings go on the downloader shared through MyApplication, so they stay in place
        // for its later users.
        downloader.a().a = "配置数据";
        downloader.a().c=new d.a.a.c.b_2();
        downloader.execute(new ConfigFetchTask(this));

    }

    public static void postJumpToMain(StartActivity activity) {
        activity.jumpToMainDelayed();
    }

    public static void startFetchConfig(StartActivity activity) {
        activity.fetchConfig();
    }

    public final void jumpToMainDelayed() {
        new Handler().postDelayed(new StartupDispatcher(this), 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (C.a()==null) {
            C.b(MyApplication.getInstance(), "请检查您的网络");
            jumpToMainDelayed();
        } else {
            fetchConfig();
        }
    }
}
