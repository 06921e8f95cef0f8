/*
 * Walks the Me tab as a user would: sign-up, login and logout through popup forms against the Bmob
 * server, the rules each form enforces, the intents its rows start, cache clearing in Settings and
 * the update check in About. me() starts the app anew each time, so every test begins with fresh
 * servers and no user. press() empties the recorded intents before tapping, so tap() and open()
 * see only the intent that tap started. popup() is the last child of the content view, where the
 * forms are added.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.caldevex.jumao.Harness.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.View.AboutActivity;
import top.caldevex.jumao.View.SettingActivity;

/** The Me page, Settings and About, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Reassigned by me() and by the test that rebuilds MainActivity, so the helpers act on the
     * newest screen.
     */
    MainActivity main;

    /** Starts the app serving the given version without the splash ad, closes its dialogs and taps 我的. */
    void me(String version) throws Exception {
        main = startApp(MainActivity.class, "开屏ad开关", "0", "【", version);
        // Dismissing every shown dialog clears the announcement and update prompts so taps reach
        // the page.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        press(main, "我的");
    }

    /** Taps the shown text, forgetting the intents started before. */
    static void press(Activity activity, String text) throws Exception {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        click(activity, text);
    }

    Intent tap(String text) throws Exception {
        press(main, text);
        return shadowOf(main).getNextStartedActivity();
    }

    Activity open(String text) throws Exception {
        press(main, text);
        return next(main);
    }

    View popup() {
        ViewGroup c = main.findViewById(android.R.id.content);
        return c.getChildAt(c.getChildCount() - 1);
    }

    /** Fills the open popup's fields in order and taps its confirm button. */
    void fill(String... values) throws Exception {
        // Login passes two values and sign-up three, so only that many of these fields are filled.
        int[] ids = {R.id.et_name, R.id.et_pwd, R.id.et_pwd1};
        for (int i = 0; i < values.length; i++) ((EditText) popup().findViewById(ids[i])).setText(values[i]);
        click(popup().findViewById(R.id.btn_login));
    }

    static void toast(String text) throws Exception {
        // A failed wait falls through to assertEquals, which reports the actual latest toast; the
        // reset makes the next call match only a new toast.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    static AlertDialog dialog(String title, String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, shadowOf(d).getTitle().toString());
        assertEquals(message, shadowOf(d).getMessage().toString());
        return d;
    }

    String user() {
        return ((TextView) main.findViewById(R.id.tv_user)).getText().toString();
    }

    @Test
    public void me() throws Exception {
        // The row saved before start is what the Me page lists under play history.
        HistoryBean h = new HistoryBean();
        h.setVod_id(2);
        h.setVod_name("星河远航");
        h.setSharpnes("第2集");
        h.save();
        me("1.0");
        assertEquals("未登录", user());
        assertEquals("星河远航\n第2集\n", text(main.findViewById(R.id.rv_bfls)));
        assertTrue(text(main.findViewById(R.id.ll_qqqun)).endsWith("反馈群 123456\n"));
        press(main, "注册");
        fill("tom", "123456", "123456");
        toast("注册成功");
        assertEquals("tom", user());
        press(main, "退出登录");
        click(dialog("提示", "确认退出当前账号?").getButton(AlertDialog.BUTTON_POSITIVE));
        toast("已退出登陆");
        assertEquals("登录账号", user());
        press(main, "登录");
        fill("tom", "123456");
        toast("登录成功");
        assertEquals("tom", user());
        // No 密码 hint left on screen shows the login popup closed after success.
        assertNull(find(main.getWindow().getDecorView(), "密码"));

        // A new MainActivity still shows tom, so the login outlives the activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, "我的");
        assertEquals("tom", user());
        assertTrue(tap("收藏记录").getComponent().getClassName().endsWith("CollectionActivity"));
        assertTrue(tap("播放历史").getComponent().getClassName().endsWith("HistoryActivity"));
        assertEquals(2, tap("星河远航").getIntExtra("vod_id", 0));
        assertTrue(tap("QQ群：").getDataString().endsWith("qr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dabcdef123456"));
        Intent share = tap("分享软件");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("一款看剧的应用，下载地址 http://"));
        press(main, "免责声明");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("免责声明", shadowOf(d).getTitle().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(d.isShowing());
    }

    @Test
    public void accountRules() throws Exception {
        me("1.0");
        // With activity checks on, starting an intent no installed app handles throws, which the
        // app turns into the toast below.
        shadowOf(main.getApplication()).checkActivities(true);
        press(main, "QQ群：");
        toast("您未安装QQ或版本不支持");
        assertNull(tap("收藏记录"));
        toast("请先登陆");
        press(main, "退出登录");
        toast("您当前未登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        press(main, "登录");
        fill("", "");
        toast("您的账号或密码为空!");
        click(popup().findViewById(R.id.btn_cancel));
        press(main, "注册");
        fill("", "", "");
        toast("您输入的账号或密码为空");
        // 12345 has five characters and is refused; 123456, with six, is accepted later.
        fill("tom", "12345", "12345");
        toast("密码需大于5位");
        fill("tom", "123456", "654321");
        toast("两次密码不一致");
        assertEquals("未登录", user());
        fill("tom", "123456", "123456");
        toast("注册成功");
        press(main, "登录");
        toast("您当前已登录: tom");
        press(main, "退出登录");
        click(dialog("提示", "确认退出当前账号?").getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(tap("收藏记录"));
        toast("请先登陆");
        press(main, "注册");
        // The name stays taken after logout, so a second sign-up is refused, and logging in with
        // that other password fails too.
        fill("tom", "654321", "654321");
        toast("该账号已注册");
        click(popup().findViewById(R.id.btn_cancel));
        press(main, "登录");
        fill("tom", "654321");
        toast("账号或密码错误");
        assertEquals("登录账号", user());
    }

    @Test
    public void settings() throws Exception {
        me("1.0");
        // 3072 bytes of cache show as 3072 / 1024 = 3.0KB.
        File f = new File(main.getCacheDir(), "img");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[3072]);
        }
        SettingActivity s = (SettingActivity) open("软件设置");
        assertEquals("3.0KB", s.cacheSizeText.getText().toString());
        press(s, "清除缓存");
        AlertDialog d = dialog("提示", "确认清除缓存？\n\n该操作将关闭软件");
        assertEquals("确定", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        assertTrue(f.exists() && !s.isFinishing());
        press(s, "清除缓存");
        // The confirm button calls System.exit(0); exitStatus traps it so the test can go on to
        // check the file is gone and the activity finishing.
        assertEquals(0, exitStatus(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)));
        assertTrue(!f.exists() && s.isFinishing());
        s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new SettingActivity reading 0.0KB confirms the cache directory was emptied.
        assertEquals("0.0KB", s.cacheSizeText.getText().toString());
    }

    /** Taps the view with System.exit trapped, so that this JVM lives on; returns the status asked for. */
    static int exitStatus(View view) throws Exception {
        // An array so the anonymous class can write it; it stays -1 if the click never calls exit.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the JVM; the exception leaves click and
                // is caught below.
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            click(view);
        } catch (SecurityException trapped) {
        } finally {
            // Removed in finally so later tests run without this manager even if the click throws
            // something else.
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void about() throws Exception {
        me("1.0");
        Activity a = open("关于软件");
        // Served 1.0 matches the app's own version, so the check reports it is current; serving
        // 2.0 instead adds an update row that opens the update dialog.
        assertEquals("版本：1.0", ((AboutActivity) a).versionText.getText().toString());
        press(a, "检查更新");
        toast("当前为最新版本!");
        me("2.0");
        a = open("关于软件");
        press(a, "有新版本更新");
        AlertDialog d = dialog("检测到更新", "修复了一些问题");
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
    }
}
