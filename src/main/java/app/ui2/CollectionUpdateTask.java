/*
 * Applies a collection query result on the UI thread, in one of two ways chosen by the activity's
 * checkedNet flag.
 */
package app.ui2;

import android.widget.ImageView;

import java.util.List;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.R;
import top.caldevex.jumao.View.DetailsActivity;

public class CollectionUpdateTask implements Runnable {
    public final CollectionQueryListener2 parent;
    public final List collections;

    public CollectionUpdateTask(CollectionQueryListener2 parent, List collections) {
        this.parent = parent;
        this.collections = collections;
    }

    @Override
    public void run() {
        // With checkedNet false, the result sets the collection state and the button icon; an
        // empty list means not collected.
        if (!DetailsActivity.getCheckedNet(parent.activity)) {
            ImageView collectionButton;
            int imageRes;
            if (collections.size() == 0) {
                DetailsActivity.setCollectionState(parent.activity, false);
                collectionButton = DetailsActivity.getCollectionView(parent.activity);
                imageRes = R.mipmap.collection;
            } else {
                // Only the first match's objectId is kept; any further matches are ignored.
                DetailsActivity.setCollectionData(parent.activity, ((Collection) collections.get(0)).getObjectId());
                DetailsActivity.setCollectionState(parent.activity, true);
                collectionButton = DetailsActivity.getCollectionView(parent.activity);
                imageRes = R.mipmap.collection_1;
            }
            collectionButton.setImageResource(imageRes);
        } else {
            // This branch reads get(0) without a size check, so it needs a non-empty result; it
            // stores the id and clears checkedNet without touching the icon.
            DetailsActivity.setCollectionData(parent.activity, ((Collection) collections.get(0)).getObjectId());
            DetailsActivity.setCheckedNet(parent.activity, false);
        }
    }
}
