/*
 * Runs from the recycler view's queue after the delay and, unless a check on C returns true, asks
 * AnimeFragment.loadNextPage for the next page.
 */
package app.ui2;

import top.caldevex.jumao.MyApplication;

//动漫电影上拉加载事件处理器
public class AnimeLoadMoreTask implements Runnable {
    public final AnimeLoadMoreListener listener;

    public AnimeLoadMoreTask(AnimeLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
            return;
        }
        AnimeFragment.loadNextPage(listener.fragment);
    }
}
