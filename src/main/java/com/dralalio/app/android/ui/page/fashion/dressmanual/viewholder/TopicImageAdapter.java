/*
 * Shows a list of DressManualModel.TopicImage entries as topic cards for one TopicsItemVH. Every
 * card is inflated from the topic-image layout as a TopicImageViewHolder tied to that same
 * TopicsItemVH, whose shared size fields the holder writes. Binding passes the entry at the
 * position to the holder's bind.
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

class TopicImageAdapter extends AbstractRecyclerAdapter<DressManualModel.TopicImage> {

    final TopicsItemVH itemHolder;

    public TopicImageAdapter(TopicsItemVH itemHolder, Context context, List<DressManualModel.TopicImage> models) {
        super(context, models);
        this.itemHolder = itemHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the card to the
        // parent.
        return new TopicImageViewHolder(itemHolder, LayoutInflater.from(context)
                .inflate(R.layout.list_item_dress_manual_topic_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DressManualModel.TopicImage data = getItems().get(position);
        ((TopicImageViewHolder) holder).bind(data);
    }

}
