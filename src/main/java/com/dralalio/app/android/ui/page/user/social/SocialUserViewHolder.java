/*
 * Holds the child views of one social user row so SocialUserListAdapter finds them once per row
 * and fills them on each bind; all fields are set by the adapter's bindView.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

public class SocialUserViewHolder {

    CYZSDraweeView avatarView;

    ImageView brandAuthView;

    TextView nameView;

    TextView newGoodsTipView;

    CYZSNewFollowLay followLay;

    View couponView;

    View userAreaView;

    View couponTipView;

    final SocialUserListAdapter adapter;

    public SocialUserViewHolder(SocialUserListAdapter adapter) {
        this.adapter = adapter;
    }
}
