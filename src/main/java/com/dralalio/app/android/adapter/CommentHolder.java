/*
 * Caches the views of one comment row for CommentAdapter, covering the header, body text, images,
 * goods, order, reply and action areas and the like count.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class CommentHolder {
    final CommentAdapter owner;
    public View root;
    public View divider;
    public CYZSDraweeView avatar;
    public TextView nameText;
    public TextView timeText;
    public ImageView statusIcon;
    public TextView contentText;
    public View imageLayout;
    public TextView imageCount;
    public View goodsLayout;
    public TextView goodsName;
    public CYZSDraweeView goodsImage;
    public View orderLayout;
    public CYZSDraweeView coverImage;
    public TextView titleText;
    public TextView subtitleText;
    public CYZSDraweeView thumbImage;
    public TextView replyLayout;
    public TextView replyText;
    public View actionLayout;
    public TextView likeText;
    public TextView commentText;
    public TextView shareText;
    public TextView extraText;
    public TextView deleteText;
    public View footer;
    public TextView likeCount;

    /**
     * Only owner is set here, and every view field stays null until it is assigned, so the fields
     * must be filled before a row is bound.
     */
    CommentHolder(CommentAdapter owner) {
        this.owner = owner;
    }

}
