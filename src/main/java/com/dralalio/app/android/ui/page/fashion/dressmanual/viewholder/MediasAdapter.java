/*
 * Adapter for the horizontal media row. Each item is a MediaImage from the list handed to the base
 * adapter, and it is shown in a MediaImageVH that shares the owning MediasItemVH for row height
 * and context.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import java.util.List;

class MediasAdapter extends AbstractRecyclerAdapter<DressManualModel.MediaImage> {
    final MediasItemVH mediasItemVH;

    public MediasAdapter(MediasItemVH mediasItemVH, Context context, List<DressManualModel.MediaImage> items) {
        super(context, items);
        this.mediasItemVH = mediasItemVH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single layout, so viewType is ignored; attachToRoot is false because the
        // RecyclerView adds the view itself.
        return new MediaImageVH(mediasItemVH, LayoutInflater.from(context).inflate(R.layout.list_item_cyzs_media_image_item, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates MediaImageVH; binding passes the item
     * at the adapter position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaImageVH) holder).bindMediaImage(getItems().get(position));
    }
}
