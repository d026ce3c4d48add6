package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class ButtomUndoClickListener extends SafeClickListener {

    final CollocationButtomLay buttomLay;

    ButtomUndoClickListener(CollocationButtomLay buttomLay) {
        this.buttomLay = buttomLay;
    }

    @Override
    public void onSafeClick(View v) {
        if (buttomLay.activity.isReady()) {
            buttomLay.activity.goNextStep();
            buttomLay.animateNext();
        }
    }
}
