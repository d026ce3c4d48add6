/*
 * Builds view holders for collected topics and reuses the topic list page's item view holder, so
 * rows look the same in both places.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.topic.list.adapter.TopicListAdapter;
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel;
import com.dralalio.app.android.ui.page.topic.list.vh.TopicItemVH;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

public final class CollectTopicAdapter extends CYZSBaseAdapter<TopicModel> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only the view type equal to the topic list's item category gets a TopicItemVH, and any
        // other type falls back to a default view holder, so every type still yields a holder.
        if (viewType == TopicListAdapter.itemType.getCategory()) {
            viewHolder = new TopicItemVH(this.context, viewGroup);
        } else {
            viewHolder = new CYZSDefaultViewHolder(this.context, viewGroup);
        }
        return viewHolder;
    }

    public CollectTopicAdapter(Context context) {
        super(context);
    }
}
