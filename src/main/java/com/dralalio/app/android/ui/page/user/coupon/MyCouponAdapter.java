/*
 * Fills coupon list rows. bindItemView looks up each row's child views once, stores them in a
 * CouponViewHolder and sets that holder as the view's tag. fillItemView casts its holder argument
 * to CouponViewHolder and writes one Coupon into it. The text shown comes from the owner, the
 * coupon type and the count. The birthday flag and the status pick the backgrounds, dividers,
 * visible views and colors, with setTextColors handling the colors. Width limits for the name are
 * computed from the screen width in the constructor, and the width of the expiring label is
 * measured once and cached on the adapter.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.DateUtils;

import java.util.List;

/**
 * 我的优惠券列表数据适配
 */
public class MyCouponAdapter extends TaggedListAdapter {
    /**
     * Used only to measure how wide the expiring label is. It is not assigned to any view here.
     */
    private final String willStaleText;
    /**
     * Name width limit for rows that also show the expiring label: screen width minus 160dp,
     * before the label's own width is subtracted.
     */
    private final int maxWidthWithStale;
    /**
     * Name width limit for every other row: screen width minus 140dp.
     */
    private final int maxWidth;
    /**
     * One drawable is shared by every row's check-order text, so its bounds are set only once, in
     * the constructor.
     */
    private Drawable arrowDrawable;

    /**
     * -1 means the label has not been measured yet. It is filled in by the first usable coupon
     * that is filled.
     */
    private int staleTextWidth = -1;

    private int type;

    public MyCouponAdapter(Context context, List<?> dataSource, int type) {
        super(context, dataSource);
        this.type = type;
        willStaleText = this.context.getResources().getString(R.string.coupon_will_stale);
        maxWidthWithStale = AppContext.getScreenWidth() - ScreenUtils.dpToPx(160.0F);
        maxWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(140.0F);

        int padding = ScreenUtils.dpToPx(5.0F);
        int smallCircle = ScreenUtils.dpToPx(1.0F);

        arrowDrawable =
                context.getApplicationContext().getResources().getDrawable(R.drawable.arrow_right_pink3);
        // setCompoundDrawables draws with whatever bounds the drawable already has, so the bounds
        // must be set here. At 3px per dp with a 24x30 image, 1dp is 3, 3>>1 is 1 and 5dp is 15,
        // giving bounds (3, 3, 25, 15).
        arrowDrawable.setBounds(smallCircle, smallCircle, arrowDrawable.getMinimumWidth() + (smallCircle >> 1), arrowDrawable.getMinimumHeight() - padding);
    }

    @Override
    protected int getLayoutType() {
        return R.layout.my_coupon_item_lay;
    }

    @Override
    protected void bindItemView(View itemView, int position) {
        // A holder is created for each bound row, and the adapter is passed to it.
        CouponViewHolder holder = new CouponViewHolder(this);
        holder.couponName = (TextView) itemView.findViewById(R.id.coupon_name);
        holder.unitText = (TextView) itemView.findViewById(R.id.txt_unit);
        holder.topBlank = itemView.findViewById(R.id.top_blank_round);
        holder.bottomBlank = itemView.findViewById(R.id.bottom_blank_round);
        holder.timeText = (TextView) itemView.findViewById(R.id.coupon_time);
        holder.priceText = (TextView) itemView.findViewById(R.id.coupon_price);
        holder.reachPriceText = (TextView) itemView.findViewById(R.id.coupon_reach_price);
        holder.willStaleText = (TextView) itemView.findViewById(R.id.coupon_will_stale);
        holder.countText = (TextView) itemView.findViewById(R.id.coupon_count);
        holder.staleDatedLay = itemView.findViewById(R.id.coupon_stale_dated_lay);
        holder.checkOrderText = (TextView) itemView.findViewById(R.id.coupon_check_order);
        holder.contentLay = itemView.findViewById(R.id.coupon_content_lay);
        holder.contentLeftLay = itemView.findViewById(R.id.coupon_content_left_lay);
        holder.contentRightLay = itemView.findViewById(R.id.coupon_content_right_lay);
        holder.pinkDivide = (ImageView) itemView.findViewById(R.id.coupon_pink_divide);
        holder.grayDivide = (ImageView) itemView.findViewById(R.id.coupon_gray_divide);
        holder.birthdayBg = itemView.findViewById(R.id.coupon_brithday_bg);
        // The arrow is attached once when the row is bound, not on every fill.
        holder.checkOrderText.setCompoundDrawables(null, null, arrowDrawable, null);

        // The tag is what later lets the row's holder be retrieved without repeating the
        // findViewById calls.
        itemView.setTag(holder);
    }

    @Override
    protected void fillItemView(Object viewHolder, Object dataInfo, int position) {
        // Null or non-Coupon items leave the row exactly as it was last filled. The instanceof
        // check alone already rejects null.
        if (dataInfo == null || !(dataInfo instanceof Coupon)) {
            return;
        }
        Coupon coupon = (Coupon) dataInfo;
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        String startTime = DateUtils.formatDotDateOnly(coupon.startTime);
        String endTime = DateUtils.formatDotDateOnly(coupon.endTime);
        // 有效期说明
        holder.timeText.setText(resources.getString(R.string.my_coupon_time, startTime, endTime));
        // 用户私有优惠券显示用户昵称，其余显示全场可用
        if (hasOwner(coupon )) {
            // setText followed by append builds the name, the separator string and the owner's
            // username. If the name is empty, only the username is shown.
            if (!TextUtils.isEmpty(coupon.name)) {
                holder.couponName.setText(coupon.name);
                holder.couponName.append(resources.getString(R.string.my_coupon_dot));
                holder.couponName.append(coupon.user.username);
            } else {
                holder.couponName.setText(coupon.user.username);
            }
        } else {
            if (!TextUtils.isEmpty(coupon.name)) {
                holder.couponName.setText(coupon.name);
                holder.couponName.append(resources.getString(R.string.my_coupon_dot));
                holder.couponName.append(resources.getString(R.string.my_coupon_all_use));
            } else {
                holder.couponName.setText(resources.getString(R.string.my_coupon_all_use));
            }
        }
        // type=0: 无门槛；其他: 满额优惠
        String priceStr;
        // Type 0 shows the full price with the no-threshold text. Any other type shows the
        // favorable price plus a threshold line formatted from the reach price.
        if (coupon.type == 0) {
            priceStr = coupon.getPriceStr();
            holder.reachPriceText.setText(resources.getString(R.string.my_coupon_no_threshold));
        } else {
            priceStr = coupon.getFavorablePriceStr();
            holder.reachPriceText.setText(resources.getString(R.string.my_coupon_reach_price, coupon.getReachPriceStr()));
        }
        // The count is shown only when it is above 1. Zero or negative counts hide it, as 1 does.
        if (coupon.count > 1) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(resources.getString(R.string.my_coupon_count_tips, coupon.count));
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        holder.priceText.setText(priceStr);
        // Rows are reused, so every branch resets each view it may have changed. Birthday coupons
        // give both halves the same background and hide the blanks. Their dividers are chosen in
        // the status switch below: pink for status 0, gray for 1 and 2. Non-birthday coupons hide
        // both dividers here and get their left background in the switch.
        if (coupon.isBirthdayCoupon) {
            holder.topBlank.setVisibility(View.GONE);
            holder.bottomBlank.setVisibility(View.GONE);
            holder.contentLeftLay.setBackgroundResource(R.drawable.user_coupon_bg);
            holder.contentRightLay.setBackgroundResource(R.drawable.user_coupon_bg);
            holder.birthdayBg.setVisibility(View.VISIBLE);
        } else {
            holder.contentRightLay.setBackgroundResource(R.drawable.bg_coupon_white_round);
            holder.topBlank.setVisibility(View.VISIBLE);
            holder.bottomBlank.setVisibility(View.VISIBLE);
            holder.pinkDivide.setVisibility(View.GONE);
            holder.grayDivide.setVisibility(View.GONE);
            holder.birthdayBg.setVisibility(View.GONE);
        }

        // Status values other than 0, 1 and 2 match no case. Their rows keep the visibility,
        // colors, left background and width limit of whatever coupon the reused row last showed.
        switch (coupon.status) {
            // 可使用的优惠券
            case 0:
                holder.timeText.setVisibility(View.VISIBLE);
                holder.checkOrderText.setVisibility(View.GONE);
                holder.staleDatedLay.setVisibility(View.GONE);
                setTextColors(holder, coupon.isBirthdayCoupon, coupon.status);
                if (!coupon.isBirthdayCoupon) {
                    // An owned coupon gets the purple left background and a shared coupon gets the
                    // pink one.
                    if (hasOwner(coupon)) {
                        holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_purple_round);
                    } else {
                        holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_pink_round);
                    }
                } else {
                    holder.pinkDivide.setVisibility(View.VISIBLE);
                    holder.grayDivide.setVisibility(View.GONE);
                }
                // 要过期的优惠券
                holder.willStaleText.setVisibility(coupon.willExpired ? View.VISIBLE : View.GONE);
                // The label's paint is measured on the first usable row, plus 5dp of spacing. The
                // cached value is then reused for every later row.
                if (staleTextWidth == -1) {
                    staleTextWidth = (int) holder.willStaleText.getPaint().measureText(willStaleText) + ScreenUtils.dpToPx(5.0F);
                }
                // At 3px per dp on a 1080px screen, with the label measuring 60px: staleTextWidth
                // is 60 + 15 = 75, so an expiring coupon gets 1080 - 480 - 75 = 525px. Other
                // usable coupons get 1080 - 420 = 660px.
                holder.couponName.setMaxWidth(coupon.willExpired ? (maxWidthWithStale - staleTextWidth) : maxWidth);
                break;
            // 已使用的优惠券
            case 1:
                holder.timeText.setVisibility(View.GONE);
                holder.checkOrderText.setVisibility(View.VISIBLE);
                holder.willStaleText.setVisibility(View.GONE);
                holder.staleDatedLay.setVisibility(View.GONE);
                setTextColors(holder, coupon.isBirthdayCoupon, coupon.status);
                if (!coupon.isBirthdayCoupon) {
                    holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_grey_round);
                } else {
                    holder.pinkDivide.setVisibility(View.GONE);
                    holder.grayDivide.setVisibility(View.VISIBLE);
                }
                // Used coupons never show the expiring label, so the name gets the full width
                // limit.
                holder.couponName.setMaxWidth(maxWidth);
                break;
            // 已过期的优惠券
            case 2:
                holder.timeText.setVisibility(View.VISIBLE);
                holder.checkOrderText.setVisibility(View.GONE);
                holder.willStaleText.setVisibility(View.GONE);
                // Only expired coupons show this layout. Cases 0 and 1 hide it.
                holder.staleDatedLay.setVisibility(View.VISIBLE);
                setTextColors(holder, coupon.isBirthdayCoupon, coupon.status);
                if (!coupon.isBirthdayCoupon) {
                    holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_grey_round);
                } else {
                    holder.pinkDivide.setVisibility(View.GONE);
                    holder.grayDivide.setVisibility(View.VISIBLE);
                }
                // Expired rows use the same full width limit as used rows.
                holder.couponName.setMaxWidth(maxWidth);
                break;
        }
    }

    /**
     * Sets all five text colors for each status and birthday combination. For status 0, birthday
     * coupons are all pink; other coupons have dark gray name and time and white price, unit and
     * threshold text. Statuses 1 and 2 share a case: birthday coupons are all light gray; other
     * coupons have light gray name and time and white remaining text. Any other status changes no
     * color.
     */
    private void setTextColors(CouponViewHolder holder, boolean isBirthdayCoupon, int status) {
        switch (status) {
            // 可使用的优惠券
            case 0:
                if (isBirthdayCoupon) {
                    holder.timeText.setTextColor(resources.getColor(R.color.cyzs_pink_EA50BB));
                    holder.couponName.setTextColor(resources.getColor(R.color.cyzs_pink_EA50BB));
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_pink_EA50BB));
                    holder.unitText.setTextColor(resources.getColor(R.color.cyzs_pink_EA50BB));
                    holder.reachPriceText.setTextColor(resources.getColor(R.color.cyzs_pink_EA50BB));
                } else {
                    holder.couponName.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    holder.timeText.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    holder.priceText.setTextColor(resources.getColor(R.color.white));
                    holder.unitText.setTextColor(resources.getColor(R.color.white));
                    holder.reachPriceText.setTextColor(resources.getColor(R.color.white));
                }
                break;
            // 已使用或已过期的优惠券
            case 1:
            case 2:
                // Birthday rows have no colored left background, so every text turns gray to show
                // the coupon can no longer be used.
                if (isBirthdayCoupon) {
                    holder.timeText.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.couponName.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.unitText.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.reachPriceText.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                } else {
                    holder.couponName.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.timeText.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                    holder.unitText.setTextColor(resources.getColor(R.color.white));
                    holder.priceText.setTextColor(resources.getColor(R.color.white));
                    holder.reachPriceText.setTextColor(resources.getColor(R.color.white));
                }
                break;
        }
    }

    // 是否是用户私有优惠券
    private boolean hasOwner(Coupon coupon) {
        // True only when a user is present and has a non-empty userId other than "0". A userId of
        // "0" counts as a shared coupon, so the row shows the all-use text instead of a username.
        return coupon.user != null && !TextUtils.isEmpty(coupon.user.userId) && !"0".equals(coupon.user.userId);
    }
}
