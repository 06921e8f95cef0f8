package app.ui2;

import top.caldevex.jumao.View.CollectionActivity;

/**
 * Keeps the collection activity so delete callbacks built from this listener can reach its list
 * and dialog.
 */
public class CollectionItemListener implements e.e.a.a.a.f_2.a_2 {

    public final CollectionActivity activity;

    public CollectionItemListener(CollectionActivity activity) {
        this.activity = activity;
    }
}
