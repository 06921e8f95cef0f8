/*
 * Starts a search when the keyboard's search action is pressed with a non-empty box. While C.b()
 * or C.c() returns true, it only shows a message and searches nothing.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.View.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (a.b.h.a.C.b()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else if (a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else {
            // Other action ids are ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (SearchActivity.getSearchEdit(activity).getText().length() > 0) {
                    // The keyword is copied before the box is cleared. doRecordSearch then uses the
                    // stored keyword rather than the emptied field.
                    SearchActivity.setKeyword(activity, SearchActivity.getSearchEdit(activity).getText().toString());
                    // b() gets the loading_view layout and the recycler's parent before the old
                    // results are cleared and the new search begins.
                    SearchActivity.getSearchAdapter(activity).b(R.layout.loading_view, (ViewGroup) SearchActivity.getSearchRecycler(activity).getParent());
                    SearchActivity.getSearchEdit(activity).setText("");
                    // Old results are cleared before doSearchData so the new results are not mixed
                    // with them.
                    SearchActivity.getResultList(activity).clear();
                    SearchActivity.doSearchData(activity);
                    SearchActivity.doRecordSearch(activity, SearchActivity.getKeyword(activity));
                } else {
                    // An empty box shows a message and starts no search.
                    a.b.h.a.C.c(MyApplication.getInstance(), "搜索内容为空");
                }
            }
        }
        // Always returns false, so the event is reported as unhandled and the editor's default
        // handling still runs.
        return false;
    }
}
