/*
 * Runs from the recycler view's queue after the delay and, unless a check on C returns true, calls
 * MovieListFragment.loadNextPage.
 */
package app.ui2;

import top.caldevex.jumao.MyApplication;

public class VarietyLoadMoreTask2 implements Runnable {
    public final VarietyLoadMoreListener2 listener;

    public VarietyLoadMoreTask2(VarietyLoadMoreListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
            return;
        }
        MovieListFragment.loadNextPage(listener.fragment);
    }
}
