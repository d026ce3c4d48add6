/*
 * Displays one configurable entry: a title, an optional description, an icon, and an optional
 * price tip. findView caches the child views and installs a CfgClickListener. bindTo fills the
 * views from the model's funcEntry and stores the model in vhModel, which the listener reads on
 * tap.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class CfgVH extends BaseViewHolder<MinePageAdapterModel.HomePageCfgVHModel> {
    private TextView titleTextview;
    private TextView descTextView;
    private CYZSDraweeView mImageView;
    private View mNewGiftCouponTipLayout;
    private TextView mNewGiftCouponTipPrice;
    private View mRightArrow;
    /**
     * Holds the last bound model and is null until the first bindTo. It is package-private so
     * CfgClickListener can read its link and title.
     */
    MinePageAdapterModel.HomePageCfgVHModel vhModel;

    public CfgVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_item);
    }

    @Override
    public void findView(View view) {
        titleTextview = (TextView) view.findViewById(R.id.title);
        descTextView = (TextView) view.findViewById(R.id.desc);
        mImageView = (CYZSDraweeView) view.findViewById(R.id.icon);
        mNewGiftCouponTipLayout = view.findViewById(R.id.new_gift_coupon_tip_layout);
        mNewGiftCouponTipPrice = (TextView) view.findViewById(R.id.price);
        mRightArrow = view.findViewById(R.id.right_arrow);
        setItemClickListener(new CfgClickListener(this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.HomePageCfgVHModel vhModel, int position) {
        // Compared by reference, so binding the same object again redraws nothing, even if its
        // fields changed in place.
        if (this.vhModel != vhModel) {
            this.vhModel = vhModel;
            titleTextview.setText(vhModel.funcEntry.title);
            if (TextUtils.isEmpty(vhModel.funcEntry.desc)) {
                descTextView.setVisibility(View.GONE);
            } else {
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText(vhModel.funcEntry.desc);
            }
            // This runs after the description branch, so it overrides it. Example: funcId 1 with
            // price 20 hides the arrow and the description, even when the description is
            // non-empty, and shows the price tip.
            if (vhModel.funcEntry.funcId == 1 && vhModel.funcEntry.price > 0) {
                mRightArrow.setVisibility(View.GONE);
                descTextView.setVisibility(View.GONE);
                mNewGiftCouponTipLayout.setVisibility(View.VISIBLE);
                mNewGiftCouponTipPrice.setText(mContext.getString(R.string.new_gift_coupon_tip_price, vhModel.funcEntry.price));
            } else {
                // Here the description keeps the visibility chosen just above.
                mRightArrow.setVisibility(View.VISIBLE);
                mNewGiftCouponTipLayout.setVisibility(View.GONE);
            }
            // A non-empty remote image URL takes priority. Otherwise a local drawable is chosen by
            // funcId (1, 2, or any other) and applied as the view's background.
            if (vhModel.funcEntry.image != null && !TextUtils.isEmpty(vhModel.funcEntry.image.image)) {
                ImageLoadUtils.loadImageSized(vhModel.funcEntry.image.image, mImageView, 200);
            } else if (vhModel.funcEntry.funcId == 1) {
                mImageView.setBackgroundResource(R.drawable.mine_new_coupon);
            } else if (vhModel.funcEntry.funcId == 2) {
                mImageView.setBackgroundResource(R.drawable.mine_privacy);
            } else {
                mImageView.setBackgroundResource(R.drawable.mine_default);
            }
        }
    }
}
