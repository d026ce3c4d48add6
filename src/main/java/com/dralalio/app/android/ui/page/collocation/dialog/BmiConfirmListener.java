package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BmiConfirmListener extends DebouncedClickListener{

    final BMIDialog dialog;

    BmiConfirmListener(BMIDialog dialog){this.dialog = dialog;}

    @Override
    public void onDebouncedClick(View v) {
        dialog.hideAnimation();
    }
}
