package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class SuitGuideRetryClick extends SafeClickListener {

    final HomeSuitGuideLay owner;

    SuitGuideRetryClick(HomeSuitGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        // Same behaviour as SuitGuideCloseClick: the guide is simply reloaded through
        // refreshGuide.
        owner.refreshGuide();
    }
}
