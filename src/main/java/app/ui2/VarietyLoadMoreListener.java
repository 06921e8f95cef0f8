/*
 * Load-more callback set on VarietyFragment's adapter. a() posts a LoadMoreRunnable on the
 * RecyclerView to run 400 ms later on the UI thread, where the page check happens.
 */
package app.ui2;

public class VarietyLoadMoreListener implements e.e.a.a.a.f_2.d_2 {
    public final VarietyFragment fragment;

    public VarietyLoadMoreListener(VarietyFragment varietyFragment) {
        this.fragment = varietyFragment;
    }

    @Override
    public void a() {
        VarietyFragment.getRecyclerView(this.fragment).postDelayed(new LoadMoreRunnable(this), 400);
    }
}
