/*
 * Runs 400 ms after a pull-up on the variety list. If C.b() or C.c() is true, it passes the text
 * asking the user to turn off their proxy to C.b and loads nothing; otherwise
 * VarietyFragment.loadNextPage fetches the next page.
 */
package app.ui2;

import top.caldevex.jumao.MyApplication;

public class LoadMoreRunnable implements Runnable {
    public final VarietyLoadMoreListener listener;

    public LoadMoreRunnable(VarietyLoadMoreListener varietyLoadMoreListener) {
        this.listener = varietyLoadMoreListener;
    }

    @Override
    public void run() {
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else {
            VarietyFragment.loadNextPage(this.listener.fragment);
        }
    }
}
