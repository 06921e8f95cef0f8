/*
 * Answers the adapter's pull-up callback by posting AnimeLoadMoreTask to the recycler view, to run
 * 400 ms later.
 */
package app.ui2;

//动漫剧上拉加载事件
public class AnimeLoadMoreListener implements e.e.a.a.a.f_2.d_2 {
    public final AnimeFragment fragment;

    public AnimeLoadMoreListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        AnimeFragment.getRecyclerView(fragment).postDelayed(new AnimeLoadMoreTask(this),
                400);
    }
}
