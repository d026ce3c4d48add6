/*
 * Tap handler for the failed-request view: it hides that view and then calls the activity's
 * onCancel.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

class NewGoodsGroupBuyRetryListener implements View.OnClickListener {
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyRetryListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view is hidden before onCancel runs.
        activity.requestBadView.setVisibility(View.GONE);
        activity.onCancel();
    }
}
