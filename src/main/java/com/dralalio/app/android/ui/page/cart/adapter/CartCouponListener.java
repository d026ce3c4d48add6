/*
 * Reacts to a coupon chosen from a group header. It refreshes that group's bottom summary row if
 * the row is on screen, records a click statistic and shows a toast. The position is the header's
 * row index, captured when the header was bound.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuBottomItemLay;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

class CartCouponListener implements CouponListener {

    final CartSkuTopViewHolder holder;
    final int position;

    CartCouponListener(CartSkuTopViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onStatusChanged(Coupon coupon) {

    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        // findBottomIndex scans forward from the header and gives the index used in the
        // "skuBottom_" tag. findViewWithTag returns null when that row is not currently shown, so
        // only a visible row is updated here.
        int bottomIndex = holder.adapter5.findBottomIndex(position);
        CartSkuBottomItemLay bottomItem = (CartSkuBottomItemLay) holder.adapter5.swipeListView.findViewWithTag("skuBottom_" + bottomIndex);
        if (bottomItem != null) {
            CartSkuBottomInfo bottom = holder.adapter5.getBottomItem(position);
            bottomItem.setCoupons(bottom.coupons, bottom.selected);
            bottomItem.updateCouponText();
        }
        StatisticsController.getInstance(holder.adapter5.context).statClickWithSubType(163, "", "", new CartCouponCallback(this));
        ImageLoadUtils.showToast(holder.adapter5.context.getString(R.string.cart_dialog_order_used_coupon_summary));
    }
}
