/*
 * Load-more callback for DramaFragment. a() defers the work by posting a MovieLoadMoreRunnable on
 * the fragment's RecyclerView with a 400 ms delay.
 */
package app.ui2;

public class MovieLoadMoreListener implements e.e.a.a.a.f_2.d_2 {
    public final DramaFragment fragment;

    public MovieLoadMoreListener(DramaFragment dramaFragment) {
        this.fragment = dramaFragment;
    }

    @Override
    public void a() {
        DramaFragment.getRecyclerView(this.fragment).postDelayed(new MovieLoadMoreRunnable(this), 400);
    }
}
