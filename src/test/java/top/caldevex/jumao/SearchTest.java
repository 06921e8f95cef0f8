/*
 * Robolectric tests of the search screen, which is opened from the home page of the MainActivity
 * that HomeTest.main("2") builds. The helpers type a keyword, start the search, and read the
 * result and history lists back as text, one entry per line. Each search must be followed by a
 * waitUntil poll, because the result list fills in after the call returns. The history is checked
 * both on screen and in the LitePal SearchHistoryBean table, so a test can see that clearing
 * reaches the database.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static top.caldevex.jumao.Harness.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.Operator;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.caldevex.jumao.Bean.SearchHistoryBean;
import top.caldevex.jumao.View.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** Opens search from the home page's search icon. */
    static SearchActivity open(MainActivity m) throws Exception {
        click(HomeTest.home(m).searchIcon);
        return (SearchActivity) next(m);
    }

    /** Types the keyword and starts the search by the button, or by the keyboard's search action. */
    static void search(SearchActivity s, String word, boolean button) throws Exception {
        s.searchEdit.setText(word);
        if (button) click(s.searchButton);
        else s.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the search 100 ms to react before the caller reads the screen; result lists still
        // need waitUntil.
        pass(100);
    }

    /**
     * The result list's text, one line per text view, for example "没有找到相关影片\n" when nothing
     * matches.
     */
    static String results(SearchActivity s) {
        return text(s.findViewById(R.id.rv_search));
    }

    /**
     * The history list's text, newest keyword first.
     */
    static String history(SearchActivity s) {
        return text(s.findViewById(R.id.rv_ssls));
    }

    @Test
    public void searchResultsHistoryAndClear() throws Exception {
        SearchActivity s = open(HomeTest.main("2"));
        search(s, "星", true);
        // The input field is emptied as soon as a search starts.
        assertEquals("", s.searchEdit.getText().toString());
        assertTrue(waitUntil(() -> results(s).equals("HD\n星河远航\n更新至2集\n星际小队\n"), 5000));
        search(s, "不存在", false);
        assertTrue(waitUntil(() -> results(s).equals("没有找到相关影片\n"), 5000));
        // Newest first: "不存在" was searched after "星".
        assertEquals("不存在\n星\n", history(s));
        click(s, "星");
        // Tapping a history entry puts its keyword back in the input field.
        assertEquals("星", s.searchEdit.getText().toString());
        click(s.searchClearIcon);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(d.getWindow().getDecorView()).contains("确定清除全部搜索历史?"));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", history(s));
        // Confirming the dialog empties the stored table as well as the list.
        assertEquals(0, Operator.findAll(SearchHistoryBean.class).size());
    }

    @Test
    public void emptyKeywordOnlyShowsAMessage() throws Exception {
        SearchActivity s = open(HomeTest.main("2"));
        search(s, "", true);
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so that the next assertion can only pass if the keyboard path
        // shows its own toast.
        ShadowToast.reset();
        search(s, "", false);
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", history(s));
        assertEquals(0, Operator.findAll(SearchHistoryBean.class).size());
    }

    @Test
    public void historyKeepsTheNewestEightOnce() throws Exception {
        MainActivity m = HomeTest.main("2");
        SearchActivity s = open(m);
        // "c" is searched twice: the repeat neither adds a row nor moves "c" to the top, and "i"
        // then makes nine keywords, so the oldest one, "a", is dropped.
        for (String w : "a b c d e f g h c i".split(" ")) {
            search(s, w, true);
            // Waits for each reply before the next search, so the history rows are written in
            // search order.
            assertTrue(waitUntil(() -> results(s).contains("没有找到"), 5000));
        }
        String expected = "i\nh\ng\nf\ne\nd\nc\nb\n";
        assertEquals(expected, history(s));
        assertEquals(8, Operator.findAll(SearchHistoryBean.class).size());
        // Reopening search shows the same list, which is read back from the database.
        assertEquals(expected, history(open(m)));
    }
}
