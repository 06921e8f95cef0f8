/*
 * Checks the favourites screen end to end under Robolectric. save stores a Collection row for the
 * current user and blocks until the save succeeds. The test then opens CollectionActivity and
 * checks the listed names and their order. It also checks that clicking a row opens details, that
 * rows can be deleted one at a time, and that the empty state also shows in a fresh activity.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.caldevex.jumao.DetailsTest.*;
import static top.caldevex.jumao.Harness.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.SaveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.View.CollectionActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    static void save(int id, String name) throws Exception {
        Collection c = new Collection();
        c.setVod_id(id);
        c.setVod_name(name);
        c.setAuthor(BmobUser.getCurrentUser(app(), BmobUser.class));
        // The one-element array lets the listener set a flag the method polls. A failed save
        // leaves it false, so the 5-second wait fails the assert.
        boolean[] done = {false};
        c.save(app(), new SaveListener() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onFailure(int code, String message) {
            }
        });
        assertTrue(waitUntil(() -> done[0], 5000));
    }

    @Test
    public void favouritesPage() throws Exception {
        main();
        signUp();
        save(1, "星河远航");
        save(2, "长夜将明");
        Activity a = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(app(), CollectionActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitUntil(() -> find(root, "星河远航") != null, 5000));
        // The later save, id 2, is listed first, and each name follows a delete label. The app
        // title text is removed before comparing.
        assertEquals("收藏记录\n删除\n长夜将明\n删除\n星河远航\n", text(root).replace("聚猫影视\n", ""));
        click((View) find(root, "星河远航").getParent());
        // Clicking the parent row of the first saved name starts an activity carrying vod_id 1.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("vod_id", 0));
        // The first delete removes the top row, id 2, leaving only id 1 both on screen and in
        // favourites().
        click(a, "删除");
        assertTrue(waitUntil(() -> find(root, "长夜将明") == null, 5000));
        assertEquals("星河远航", favourites().get(0).getVod_name());
        click(a, "删除");
        assertTrue(waitUntil(() -> find(root, "暂无收藏") != null, 5000));
        assertEquals(0, favourites().size());
        // A new activity must also show the empty text, so the deletions were stored, not just
        // removed from the view.
        View again = Robolectric.buildActivity(CollectionActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(waitUntil(() -> find(again, "暂无收藏") != null, 5000));
    }
}
