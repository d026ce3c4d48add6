/*
 * Holds one post row's widgets, so ShopkeeperBroadcastAdapter looks each one up once in bindView
 * and then fills them in bindItem.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 帖子 item 中各个UI控件引用
 */
public class ViewHolder {
    final ShopkeeperBroadcastAdapter adapter;
    FitImageView picture;
    CYZSDraweeView avatar;
    ImageView brandIcon;
    TextView typeLabel;
    TextView username;
    TextView commentCountText;
    TextView readCountText;
    TextView publishTimeText;
    TextView titleText;
    TextView categoryText;
    /**
     * newMark flags the last-seen post; followBar wraps the author widgets that are hidden on
     * single-user lists.
     */
    View newMark;
    View followButton;
    View followBar;

    public ViewHolder(ShopkeeperBroadcastAdapter adapter) {
        this.adapter = adapter;
    }
}
