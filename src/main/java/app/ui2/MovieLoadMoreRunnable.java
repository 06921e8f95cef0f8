/*
 * Deferred step of a drama pull-up. When C.b() or C.c() returns true, it sends the turn-off-proxy
 * text to C.b and stops; otherwise it calls DramaFragment.loadNextPage.
 */
package app.ui2;

import top.caldevex.jumao.MyApplication;

public class MovieLoadMoreRunnable implements Runnable {
    public final MovieLoadMoreListener owner;

    public MovieLoadMoreRunnable(MovieLoadMoreListener movieLoadMoreListener) {
        this.owner = movieLoadMoreListener;
    }

    @Override
    public void run() {
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else {
            DramaFragment.loadNextPage(this.owner.fragment);
        }
    }
}
