/*
 * Caches the child views of a fashion topic grid cell, so the owning FashionTopicAdapter can fill
 * them without repeated lookups. The views include the cell's text and image views, plus the top,
 * bottom, left and right container layouts and two icons. The cached views are fields with no
 * binding logic of their own.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class MediaGridViewHolder extends RecyclerView.ViewHolder {
    final FashionTopicAdapter adapter;
    CYZSDraweeView coverImage;

    TextView titleView;

    RelativeLayout rootLayout;
    CYZSDraweeView thumbnailView;
    TextView subtitleView;
    TextView tagView;

    TextView timeView, countView;

    RelativeLayout topLayout, bottomLayout;
    RelativeLayout leftLayout, rightLayout;
    ImageView leftIcon, rightIcon;


    /**
     * Every reference is resolved by id from itemView. findViewById returns null for an id the
     * inflated layout lacks, so the layout handed in must contain all of these ids.
     */
    public MediaGridViewHolder(FashionTopicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.topic_root_view);
        titleView = (TextView) itemView.findViewById(R.id.fashion_topic_title);
        coverImage = (CYZSDraweeView) itemView.findViewById(R.id.fashion_topic_cover);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_topic_subtitle);
        tagView = (TextView) itemView.findViewById(R.id.tv_tag);
        thumbnailView = (CYZSDraweeView) itemView.findViewById(R.id.iv_thumbnail);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        countView = (TextView) itemView.findViewById(R.id.tv_pic_count);

        leftLayout = (RelativeLayout) itemView.findViewById(R.id.topic_item_left);
        rightLayout = (RelativeLayout) itemView.findViewById(R.id.topic_item_right);
        leftIcon = (ImageView) itemView.findViewById(R.id.iv_icon_main);
        rightIcon = (ImageView) itemView.findViewById(R.id.iv_icon_ad);
        topLayout = (RelativeLayout) itemView.findViewById(R.id.topic_item_top);
        bottomLayout = (RelativeLayout) itemView.findViewById(R.id.topic_item_bottom);
    }
}
