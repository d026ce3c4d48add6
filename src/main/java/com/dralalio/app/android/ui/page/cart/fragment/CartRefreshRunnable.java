package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.bean.CouponTipsModel;

import java.util.List;

/**
 * Applies a finished cart load on the UI thread: it updates the views from the fragment's state,
 * then marks loading as done.
 */
class CartRefreshRunnable implements Runnable {

    final CartLoadCallback holder;
    final List skus;
    final CouponTipsModel couponTips;

    CartRefreshRunnable(CartLoadCallback holder, List skus, CouponTipsModel couponTips) {
        this.holder = holder;
        this.skus = skus;
        this.couponTips = couponTips;
    }

    @Override
    public void run() {
        // If the fragment is detached, nothing runs, so isLoading and isPullRefreshing also stay
        // as they were.
        if (holder.fragment.getContext() != null) {
            holder.fragment.refreshLayout.refreshComplete();
            holder.fragment.clearSoldOutView.setVisibility((holder.fragment.soldOutSkus.size() == 0) ? View.GONE : View.VISIBLE);
            holder.fragment.setData(skus);
            holder.fragment.allSelected = true;
            holder.fragment.updateCouponViews();
            holder.fragment.updateCouponTips(couponTips);
            // This check runs after setData, so the list that setData leaves decides the branch.
            if (holder.fragment.skuList == null || holder.fragment.skuList.isEmpty()) {
                holder.fragment.adapterItems.clear();
                holder.fragment.showState(3);
                // An empty cart forces the fragment out of edit mode and restores the button label
                // and edit views.
                if (holder.fragment.isEditMode) {
                    holder.fragment.isEditMode = false;
                    holder.fragment.cartAdapter.setEditMode(holder.fragment.isEditMode);
                    holder.fragment.editButton.setText("编辑");
                    holder.fragment.resetEditState();
                    holder.fragment.updateEditViews();
                    holder.fragment.refreshRecommend(false);
                } else if (holder.fragment.isPullRefreshing) {
                    holder.fragment.refreshRecommend(true);
                }
                holder.fragment.editButton.setVisibility(View.GONE);
            } else {
                holder.fragment.bindCartData();
                holder.fragment.refreshSelection();
                holder.fragment.refreshBottomBar();
                if (!holder.fragment.isEditMode && holder.fragment.isPullRefreshing) {
                    holder.fragment.refreshRecommend(true);
                }
                holder.fragment.showState(0);
                holder.fragment.editButton.setVisibility(View.VISIBLE);
                holder.fragment.editButton.setOnClickListener(holder.fragment.getEditClickListener());
            }
            // The flags are cleared after onCartLoaded, so that call still sees the pull-refresh
            // state of this load.
            holder.fragment.onCartLoaded();
            holder.fragment.isLoading = false;
            holder.fragment.cartLoaded = true;
            holder.fragment.isPullRefreshing = false;
        }
    }

}
