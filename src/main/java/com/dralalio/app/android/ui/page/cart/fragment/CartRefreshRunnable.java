/*
 * Applies a loaded cart to the fragment on the UI thread: it ends the pull-to-refresh, installs
 * the new items and coupon tips, picks the empty or filled view state, and then requests
 * recommendations if they are pending. It finishes by clearing loadingCart and refreshNeeded and
 * setting listReady, which lets CartScrollListener page recommendations.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.bean.CouponTipsModel;

import java.util.List;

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
        // If the fragment is detached, nothing runs, so loadingCart and refreshNeeded also stay
        // as they were.
        CYZSCartFragment fragment = holder.fragment;
        if (fragment.getContext() != null) {
            fragment.refreshLayout.refreshComplete();
            // Visibility follows selectedSkus as it stands before setUserSkus replaces the items.
            fragment.deleteButton.setVisibility((fragment.selectedSkus.size() == 0) ? View.GONE : View.VISIBLE);
            fragment.setUserSkus(skus);
            // allSelected is reset to true before refreshSkuSelection and refreshSelectAll run in
            // the filled branch.
            fragment.allSelected = true;
            fragment.loadCoupons();
            fragment.showCouponTips(couponTips);
            // This check runs after setUserSkus, so the list it leaves decides the branch.
            if (fragment.userSkus == null || fragment.userSkus.isEmpty()) {
                fragment.setViewState(3);
                // An empty cart takes the fragment out of edit mode; otherwise a refresh with
                // refreshNeeded set shows the footer and clears guessLoaded so the request below
                // runs.
                if (fragment.editMode) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setEditMode(false);
                    }
                    fragment.resetEditMode();
                    fragment.showGuessFooter(false);
                } else if (fragment.refreshNeeded) {
                    fragment.showGuessFooter(true);
                    fragment.guessLoaded = false;
                }
                // A null list skips the selection and adapter refresh, while an empty list still
                // runs both.
                if (fragment.userSkus != null) {
                    fragment.refreshSkuSelection();
                    fragment.refreshAdapter();
                }
                fragment.editButton.setVisibility(View.GONE);
            } else {
                if (!fragment.editMode && fragment.refreshNeeded) {
                    fragment.showGuessFooter(true);
                    fragment.guessLoaded = false;
                }
                fragment.refreshSkuSelection();
                fragment.refreshAdapter();
                fragment.refreshSelectAll();
                fragment.computeTotals();
                fragment.setViewState(0);
                fragment.editButton.setVisibility(View.VISIBLE);
                // The edit toggle listener is attached again on each filled load.
                fragment.editButton.setOnClickListener(fragment.getEditToggleListener());
            }
            // The first page of recommendations is asked for once the cart has been shown.
            if (!fragment.guessLoaded) {
                fragment.guessLoaded = true;
                fragment.onLoadStarted();
            }
            fragment.loadingCart = false;
            fragment.listReady = true;
            fragment.refreshNeeded = false;
        }
    }

}
