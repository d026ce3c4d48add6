/*
 * Field bag for one social content row. SocialContentAdapter.bindView fills the view references,
 * and bindItem reads them back from the row's tag.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

public class SocialViewHolder {
    final SocialContentAdapter adapter;

    CYZSDraweeView avatarView;
    TextView titleView, contentView, countView;
    CYZSNewFollowLay followView;
    View clickArea;

    public SocialViewHolder(SocialContentAdapter adapter) {
        this.adapter = adapter;
    }
}
