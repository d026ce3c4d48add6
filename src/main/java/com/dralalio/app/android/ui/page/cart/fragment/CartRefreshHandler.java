/*
 * Drives pull-to-refresh of the cart page: a pull is allowed only when the content can be pulled
 * down, and starting one marks the fragment for a full refresh before handing control to it.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CartRefreshHandler implements PtrHandler {

    final CYZSCartFragment fragment;

    CartRefreshHandler(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Sets refreshNeeded and saves the selection before anything else runs; outside edit mode
        // it also restarts recommendations at page 1 and removes their footer.
        fragment.refreshNeeded = true;
        fragment.saveSelected();
        // In edit mode the recommendation page, footer and status are left untouched.
        if (!fragment.editMode) {
            fragment.nextPage = 1;
            fragment.removeGuessFooter();
            if (fragment.recommendAdapterModel != null) {
                fragment.recommendAdapterModel.resetStatus();
            }
        }
        fragment.onLoadFailed();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
