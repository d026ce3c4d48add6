/*
 * Caches the views of a topic card row for FashionTopicAdapter: a header with cover and text
 * fields, a divider, an arrow, a more view and a nested CYZSRecyclerView. Unlike
 * TopicRecyclerViewHolder, it adds no spacing decoration to the nested list.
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

class TopicCardViewHolder extends RecyclerView.ViewHolder {
    final FashionTopicAdapter adapter;

    CYZSDraweeView coverImage;
    TextView titleView, subtitleView, dateView, descView;
    View divider;

    CYZSRecyclerView recyclerView;
    RelativeLayout headerLayout;
    ImageView arrowIcon;
    View moreView;

    /**
     * All views are found by id in itemView, so the inflated layout must provide every id,
     * card_recyclerview included.
     */
    public TopicCardViewHolder(FashionTopicAdapter adapter, View itemView) {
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
    }
}
