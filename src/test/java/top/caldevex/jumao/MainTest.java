/*
 * Covers what MainActivity does right after start: the update prompt when the served version is
 * higher, the announcement shown once per flag, switching between the home and me tabs, and the
 * hint on the first back press. Each test starts through StartTest.start with config pairs and
 * opens the main screen with Harness.next.
 */
package top.caldevex.jumao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.Operator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.caldevex.jumao.Bean.SwitchBean;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    static String text(Dialog dialog) {
        return Harness.text(dialog.getWindow().getDecorView());
    }

    @Test
    public void mainPromptsUpdateSwitchesTabsAndHintsOnBack() throws Exception {
        // Serving version 2.0 under the 【 marker makes the update dialog the latest one shown;
        // accepting it downloads in the background, as the toast and install check confirm.
        MainActivity main = (MainActivity) Harness.next(StartTest.start("开屏ad开关", "0", "【", "2.0"));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(update).startsWith("检测到更新\n修复了一些问题\n"));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.assertInstalls(main.getFilesDir());
        assertEquals("后台下载中...", ShadowToast.getTextOfLatestToast());

        View root = main.getWindow().getDecorView();
        assertNull(Harness.find(root, "反馈群 123456"));
        Harness.click(main, "我的");
        assertNotNull(Harness.find(root, "反馈群 123456"));
        Harness.click(main, "首页");
        assertNull(Harness.find(root, "反馈群 123456"));

        // The first back press is consumed and only shows a hint; the activity keeps running.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Harness.pass(100);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void announcementOncePerFlagAndUpdateOnlyWhenHigher() throws Exception {
        Harness.next(StartTest.start("开屏ad开关", "0"));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(1, shown.size());
        assertTrue(text(shown.get(0)).startsWith("公告\n欢迎使用"));

        // A second MainActivity with the same flag adds no dialog, so the shown announcement is
        // remembered across instances.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, shown.size());

        // Flag 2 is new, so the announcement shows again, while version 0.9 brings no update
        // dialog; the single SwitchBean row is updated to flag 2 rather than a second row added.
        Harness.next(StartTest.start("开屏ad开关", "0", "公告标记", "2", "公告内容", "新公告", "【", "0.9"));
        assertEquals(2, shown.size());
        assertTrue(text(shown.get(1)).startsWith("公告\n新公告\n"));
        List<SwitchBean> rows = Operator.findAll(SwitchBean.class);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).flag);
    }
}
