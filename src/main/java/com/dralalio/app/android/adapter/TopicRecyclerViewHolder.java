/*
 * Caches the views of a topic row that holds a nested horizontal CYZSRecyclerView, along with its
 * header, divider, arrow and more views, for FashionTopicAdapter. It is the holder that gives the
 * nested list its edge-aware spacing.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class TopicRecyclerViewHolder extends RecyclerView.ViewHolder {
    final FashionTopicAdapter adapter;

    CYZSDraweeView coverImage;
    TextView titleView, subtitleView, dateView, descView;
    View divider;

    CYZSRecyclerView recyclerView;
    RelativeLayout headerLayout;
    ImageView arrowIcon;
    View moreView;

    /**
     * Views are resolved by id from itemView, so the layout must contain card_recyclerview before
     * the decoration line below runs.
     */
    public TopicRecyclerViewHolder(FashionTopicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        coverImage = (CYZSDraweeView) itemView.findViewById(R.id.iv_topic_cover);
        titleView = (TextView) itemView.findViewById(R.id.tv_topic_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_name);
        dateView = (TextView) itemView.findViewById(R.id.tv_topic_date);
        descView = (TextView) itemView.findViewById(R.id.tv_topic_des);

        recyclerView = (CYZSRecyclerView) itemView.findViewById(R.id.card_recyclerview);
        headerLayout = (RelativeLayout) itemView.findViewById(R.id.topic_header);
        divider = itemView.findViewById(R.id.card_divider);
        arrowIcon = (ImageView) itemView.findViewById(R.id.card_arrow);
        moreView = itemView.findViewById(R.id.topic_more);

        // The decoration is added once, when the holder is created, so rebinding a reused holder
        // does not stack extra spacing on the nested list.
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration(this, adapter));
    }
}
