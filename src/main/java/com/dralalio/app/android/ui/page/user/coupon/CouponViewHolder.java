/*
 * Holds the child views of one coupon row, filled once by CouponAdapter.bindView and then updated
 * by its bindItem, together with the adapter that created it.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder {

    final CouponAdapter owner;

    TextView titleView;
    TextView ruleView;
    View leftDivider;
    View rightDivider;
    TextView dateView;
    TextView priceView;
    TextView conditionView;
    TextView expiringView;
    TextView countView;
    TextView statusView;
    View unusedView;
    View stampView;
    View backgroundLeftView;
    View backgroundRightView;
    View birthdayBanner;
    ImageView leftBadge;
    ImageView rightBadge;

    CouponViewHolder(CouponAdapter owner){
        this.owner = owner;
    }
}
