/*
 * Shows up to three coupons side by side in one row, with spacer views between them, on a red or
 * gray background chosen by the caller. Binding rebuilds the row from the coupon list on each new
 * model, and tapping the content area opens the host activity's share dialog through
 * CouponClickListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperCouponWarpModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperCouponViewHolder extends CYZSExtraViewHolder<CYZSModel, Boolean> {

    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * that constructor left it.
     */
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    /**
     * The model last bound; bindTo compares against it by identity to skip rebuilding.
     */
    private ShopKeeperCouponWarpModel coupons;
    private LinearLayout mCouponLay;
    private View mContentLay;
    private int mItemWidth;
    private View mCouponBgLay;

    public ShopKeeperCouponViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_shop_keeper_coupon);
    }

    @Override
    public void findView(View view) {
        mCouponLay = (LinearLayout) view.findViewById(R.id.couponLay);
        mContentLay = view.findViewById(R.id.coupon_bg);
        mCouponBgLay = view.findViewById(R.id.coupon_bgLay);

        // at most three coupons share the screen width
        mItemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(26.0F)) / 3;
    }

    @Override
    public void bindTo(CYZSModel data, int position, Boolean showRed) {
        // The early return comes before the background is set, so passing the same model with a
        // different showRed leaves the old background in place.
        if (coupons == data) return;

        mCouponBgLay.setBackgroundResource(showRed ? R.drawable.shop_keeper_coupon_bg : R.drawable.shop_keeper_coupon_bg_gray);

        // Clearing first keeps a rebind from appending to the previous coupons.
        mCouponLay.removeAllViews();
        // The cast throws ClassCastException if the adapter binds any other CYZSModel subtype to
        // this holder.
        coupons = (ShopKeeperCouponWarpModel) data;
        int size = coupons.couponList.size();
        // Five coupons give three items; an empty list adds nothing, but the click listener is
        // still set below.
        size = size > 3 ? 3 : size;

        for (int i = 0; i < size; i++) {

            View itemView = mInflater.inflate(R.layout.view_coupon_item, null);
            TextView mPriceTxt = (TextView) itemView.findViewById(R.id.price_txt);
            TextView mDescribeTxt = (TextView) itemView.findViewById(R.id.describe_txt);
            Coupon coupon = coupons.couponList.get(i);
            mPriceTxt.setText(coupon.getPriceStr());
            // A non-empty name wins; otherwise type 0 uses no_reach_unit and any other type
            // formats reach_unit with the reach price.
            if (!TextUtils.isEmpty(coupon.name))
                mDescribeTxt.setText(coupon.name);
            else
                mDescribeTxt.setText(coupon.type == 0 ? mContext.getString(R.string.no_reach_unit) : mContext.getString(R.string.reach_unit, coupon.getReachPriceStr()));


            mCouponLay.addView(itemView, new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Spacers go only between items, so three coupons get two spacers and a single coupon
            // gets none.
            if (i != size - 1) {
                View spaceView = mInflater.inflate(R.layout.view_coupon_space, null);
                mCouponLay.addView(spaceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // A new listener is created on each rebuild and replaces the previous one on the same
        // view.
        mContentLay.setOnClickListener(new CouponClickListener(this));
    }


}
