package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class EditToggleClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    EditToggleClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The toggle is ignored when the cart has no items, so edit mode can't start on an empty
        // list.
        if (fragment.skuList != null && !fragment.skuList.isEmpty()) {
            fragment.isEditMode = !fragment.isEditMode;
            fragment.cartAdapter.setEditMode(fragment.isEditMode);
            if (fragment.isEditMode) {
                fragment.editButton.setText("完成");
                fragment.resetEditState();
                fragment.clearRecommend();
            } else {
                fragment.editButton.setText("编辑");
                fragment.resetSelection();
                fragment.refreshRecommend(false);
                fragment.loadCart();
            }
            fragment.updateEditViews();
        }
    }

}
