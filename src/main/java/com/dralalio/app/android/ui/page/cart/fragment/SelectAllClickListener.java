package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SelectAllClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    SelectAllClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Toggles against allSelected; the fragment's handler applies it and updates the totals.
        fragment.setAllSelected(!fragment.allSelected);
    }

}
