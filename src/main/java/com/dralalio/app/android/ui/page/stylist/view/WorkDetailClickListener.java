/*
 * Opens the detail screen for the work shown in a work item, then reports code 2 to the item's
 * callback if one is set.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class WorkDetailClickListener implements View.OnClickListener{

  private final StyListWorkItem workItem;

  WorkDetailClickListener(StyListWorkItem workItem){
    this.workItem = workItem;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // With a null work bean the tap does nothing, and no callback is made.
    if (workItem.work != null) {
      // A positive sourceType launches with the source type and sub-type. Zero or a negative value
      // uses the plain start.
      if (workItem.sourceType > 0) {
        StyWorkDetailActivity.startWithSource(workItem.getContext(),
            workItem.work.userId, workItem.work.workId, workItem.sourceType,
            workItem.sourceSubType);
      } else {
        StyWorkDetailActivity.start(workItem.getContext(),
            workItem.work.userId, workItem.work.workId);
      }

      if (workItem.callback != null) {
        workItem.callback.onResult(2);
      }
    }
  }
}
