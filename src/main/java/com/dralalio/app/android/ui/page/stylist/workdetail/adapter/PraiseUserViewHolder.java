/*
 * Looks up every child view of a praise user row once, when PraiseUserAdapter creates the holder,
 * so bindPraiseUser can set images, text and visibility without searching again. The view fields
 * are package-private, so only classes in this package fill or read them.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

public class PraiseUserViewHolder extends RecyclerView.ViewHolder {

    final PraiseUserAdapter adapter;

    CYZSDraweeView avatar;
    ImageView brandIcon;
    TextView username;
    TextView followCountText;
    CYZSNewFollowLay followLay;
    TextView couponText;
    View couponView;
    View divider;

    public PraiseUserViewHolder(PraiseUserAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        avatar = (CYZSDraweeView) itemView.findViewById(R.id.avatar);
        // The brand badge shown for brandAuth 1 is the view with id peopleRankIcon.
        brandIcon = (ImageView) itemView.findViewById(R.id.peopleRankIcon);
        username = (TextView) itemView.findViewById(R.id.userNameTv);
        followCountText = (TextView) itemView.findViewById(R.id.followCountTv);
        followLay = (CYZSNewFollowLay) itemView.findViewById(R.id.followLay);
        // couponText is the tip line and couponView the separate coupon mark; the adapter toggles
        // them independently.
        couponText = (TextView) itemView.findViewById(R.id.miPromotionText);
        couponView = itemView.findViewById(R.id.miPromotion);
        divider = itemView.findViewById(R.id.dividerView);
    }

}
