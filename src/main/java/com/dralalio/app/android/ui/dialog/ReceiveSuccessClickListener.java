package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class ReceiveSuccessClickListener extends SafeClickListener {

    final ReceiveSuccessDialog owner;

    ReceiveSuccessClickListener(ReceiveSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        owner.showExitAnimation();
    }
}
