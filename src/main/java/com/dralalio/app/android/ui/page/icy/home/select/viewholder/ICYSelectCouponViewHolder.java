/*
 * Renders a row of up to three coupons on a blue background. findView caches the views, sets the
 * backgrounds and works out the width of each coupon cell. bindTo rebuilds the row from an
 * ICYSelectCouponWarpModel: it inflates one cell per coupon, puts divider views between cells, and
 * attaches a listener that opens the coupon dialog.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectCouponWarpModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

/**
 * 优选优惠券
 */
public class ICYSelectCouponViewHolder extends BaseViewHolder {

    //视图
    private View mContentLay;

    //背景
    private View mCouponBgLay;

    private LinearLayout mCouponLay;

    private ICYSelectCouponWarpModel coupons;

    private LayoutInflater mInflater;

    /**
     * Width of each coupon cell in pixels, computed once in findView and reused on every bind.
     */
    private int mItemWidth;

    public ICYSelectCouponViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_coupon_itemlay);

        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void findView(View view) {
        mCouponLay = (LinearLayout) view.findViewById(R.id.coupon_lay);
        mCouponBgLay = view.findViewById(R.id.coupon_bg_lay);
        mContentLay = view.findViewById(R.id.content_lay);

        // Screen width minus 26dp, split three ways; for example a 1080px screen at 3x density
        // gives (1080 - 78) / 3 = 334px per cell.
        mItemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(26)) / 3;

        mCouponBgLay.setBackgroundResource(R.drawable.icy_coupon_bg_blue);

        View iconBgView = view.findViewById(R.id.icon_bg_img);
        iconBgView.setBackgroundResource(R.drawable.icy_select_coupon_icon_blue_bg);
    }

    @Override
    public void bindTo(Object model, int position) {
        // Identity check: the same wrapper keeps its existing cells, and a new wrapper clears the
        // row first so cells never pile up.
        if (coupons != model) {
            mCouponLay.removeAllViews();
            coupons = (ICYSelectCouponWarpModel) model;
            // couponList must not be null; an empty list leaves the row empty, and more than three
            // coupons are cut to the first three.
            int showSize = coupons.couponList.size();
            if (showSize > 3) {
                showSize = 3;
            }

            for (int i = 0; i < showSize; i++) {
                View itemView = mInflater.inflate(R.layout.view_select_coupon_item, null);
                TextView priceTv = (TextView) itemView.findViewById(R.id.coupon_price_tv);
                TextView priceDescTv = (TextView) itemView.findViewById(R.id.coupon_price_desc_tv);
                Coupon coupon = coupons.couponList.get(i);
                priceTv.setText(coupon.getPriceStr());

                // Description order: the coupon's own name first, else the coupon_all string for
                // type 0, else coupon_use_price filled in with the reach-price string.
                if (!TextUtils.isEmpty(coupon.name)) {
                    priceDescTv.setText(coupon.name);
                } else if (coupon.type == 0) {
                    priceDescTv.setText(mContext.getString(R.string.coupon_all));
                } else {
                    priceDescTv.setText(mContext.getString(R.string.coupon_use_price, coupon.getReachPriceStr()));
                }

                mCouponLay.addView(itemView, new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                // Dividers go only between cells, so three coupons give five children: cell,
                // divider, cell, divider, cell.
                if (i != showSize - 1) {
                    View divider = mInflater.inflate(R.layout.view_divider_coupon, null);
                    mCouponLay.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }

            // The listener sits on the content area rather than on each cell, so a tap anywhere in
            // the strip opens the dialog.
            mContentLay.setOnClickListener(new CouponClickListener(this));
        }
    }
}
