package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler that resets the selection, shows the loading state and reloads the cart.
 */
class CartRefreshHandler implements PtrHandler {

    final CYZSCartFragment fragment;

    CartRefreshHandler(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.isPullRefreshing = true;
        fragment.resetSelection();
        // In edit mode the recommendations are kept. Otherwise they restart from page 1 with their
        // status reset.
        if (!fragment.isEditMode) {
            fragment.recommendPage = 1;
            fragment.clearRecommend();
            if (fragment.recommendModel != null) {
                fragment.recommendModel.resetStatus();
            }
        }
        fragment.showState(2);
        fragment.loadCart();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
