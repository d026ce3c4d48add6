package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class TalentBgClickListener extends SafeClickListener {

    final TalentDialog owner;

    TalentBgClickListener(TalentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        owner.showExitAnimation();
    }
}
