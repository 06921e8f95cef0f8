/*
 * Checks the play history screen against rows written straight into the LitePal table: the empty
 * state, the list rebuilt on resume, tapping a row, and clearing everything through the confirm
 * dialog. row() saves a HistoryBean with episode 第2集 and the given progress.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.caldevex.jumao.Harness.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.Operator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.View.HistoryActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    static void row(int id, String name, int progress) {
        HistoryBean h = new HistoryBean();
        h.setVod_id(id);
        h.setVod_name(name);
        h.setSharpnes("第2集");
        h.setProgress(progress);
        h.save();
    }

    @Test
    public void history() throws Exception {
        ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity a = c.get();
        View root = a.getWindow().getDecorView();
        assertNotNull(find(root, "暂无播放记录"));
        // Rows are saved between pause and resume, so the list shown afterwards proves the screen
        // reloads on resume.
        c.pause();
        row(1, "星河远航", 0);
        row(2, "长夜将明", 37);
        c.resume();
        pass(100);
        // The newer row comes first, and progress 0 shows as under 1% rather than 0%; the app name
        // line is removed so only the page's own text is compared.
        assertEquals("播放历史\n清空\n长夜将明\n第2集\n观看至：37%\n星河远航\n第2集\n当前进度 < 1%\n", text(root).replace("聚猫影视\n", ""));
        click((View) find(root, "长夜将明").getParent());
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("vod_id", 0));
        click(a, "清空");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除全部历史记录？", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        assertEquals(0, Operator.findAll(HistoryBean.class).size());
        assertNotNull(find(root, "暂无播放记录"));
    }
}
