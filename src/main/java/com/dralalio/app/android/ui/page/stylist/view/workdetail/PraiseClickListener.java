package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class PraiseClickListener extends SafeClickListener {
    final WorkDetailWorkItemView workItemView;

    PraiseClickListener(WorkDetailWorkItemView workItemView) {
        this.workItemView = workItemView;
    }

    @Override
    public void onSafeClick(View v) {
        // Clicks on the praise area start a praise toggle request.
        workItemView.togglePraise();
    }
}
