/*
 * Opens DetailsActivity for one saved Collection when its cell is tapped. The item's vod_id is the
 * only extra passed. The context that builds and starts the intent comes from the adapter that
 * created this listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.View.DetailsActivity;

public class CollectionClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final Collection collection;
    public CollectionClickListener(CollectionAdapter adapter, Collection collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CollectionAdapter.intentContextOf(adapter), DetailsActivity.class);
        intent.putExtra("vod_id", collection.getVod_id());
        CollectionAdapter.startContextOf(adapter).startActivity(intent);
    }
}
