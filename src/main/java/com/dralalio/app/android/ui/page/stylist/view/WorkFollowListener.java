/*
 * On a tap of a work item's follow control, reports code 3 to the item's callback only while the
 * work is unfollowed, then asks the item to refresh its follow state.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WorkFollowListener implements View.OnClickListener{

  private final StyListWorkItem workItem;

  WorkFollowListener(StyListWorkItem workItem){
    this.workItem = workItem;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    if (workItem.work != null) {
      // The check comes before refreshFollow, so it reads the state as it was at the moment of the
      // click.
      if (workItem.work.hasFollowed == 0) {
        if (workItem.callback != null) {
          workItem.callback.onResult(3);
        }
      }

      workItem.refreshFollow();
    }
  }
}
