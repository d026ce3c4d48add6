/*
 * Click listener on the submit button that reports the click to VdsAgent, then calls onSubmitClick
 * on the activity.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SubmitClickListener implements View.OnClickListener{
    final GoodsEvaluateActivity activity;

    SubmitClickListener(GoodsEvaluateActivity function) {
        activity = function;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onSubmitClick();
    }

}
