/*
 * Holds the views of one comment row, which CommentAdapter.bindView looks up and stores as the
 * row's tag. The fields are public and filled after construction, so they stay null until bindView
 * sets them.
 */
package com.dralalio.app.android.ui.page.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class CommentViewHolder {

    final CommentAdapter adapter;

    public View firstItemHeader;
    public View taobaoContainer;
    public View background;
    public CYZSDraweeView avatar;
    public TextView username, time, content;
    public View replyButton;
    public TextView commentCountText;
    public ImageView brandAuthIcon;
    public View replyLayout;
    public ImageView replyIcon;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
