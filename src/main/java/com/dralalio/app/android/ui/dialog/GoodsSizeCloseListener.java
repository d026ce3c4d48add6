package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class GoodsSizeCloseListener extends SafeClickListener {

    final GoodsSizeDialog owner;

    GoodsSizeCloseListener(GoodsSizeDialog sizeDialog) {
        owner = sizeDialog;
    }

    @Override
    public void onSafeClick(View v) {
        owner.showExitAnimation();
    }

}
