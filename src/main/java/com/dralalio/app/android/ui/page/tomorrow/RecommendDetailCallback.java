/*
 * Receives a recommendation detail result on any thread and hands it to a DetailUiRunnable run on
 * the activity's UI thread, because that runnable changes views.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class RecommendDetailCallback implements ResultCallback<CYZSRecommendsDetail> {
    final WhatToWearActivity activity;

    RecommendDetailCallback(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onResult(DataMessage<CYZSRecommendsDetail> response) {
        activity.runOnUiThread(new DetailUiRunnable(this, response));
    }
}
