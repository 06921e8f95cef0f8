/*
 * On each call to a, posts VarietyLoadMoreTask2 to MovieListFragment's recycler view to run 400 ms
 * later.
 */
package app.ui2;

public class VarietyLoadMoreListener2 implements e.e.a.a.a.f_2.d_2 {
    public final MovieListFragment fragment;

    public VarietyLoadMoreListener2(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        MovieListFragment.getRecyclerView(fragment).postDelayed(new VarietyLoadMoreTask2(this),
                400);
    }
}
