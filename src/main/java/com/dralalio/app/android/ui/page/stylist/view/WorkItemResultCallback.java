/*
 * Adapts a string result to the work item's integer callback. The string is ignored; code 1 is
 * forwarded when a callback is set, and otherwise nothing happens.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import com.dralalio.app.android.listener.ResultCallback;

class WorkItemResultCallback implements ResultCallback<String>{

  private final StyListWorkItem workItem;

  WorkItemResultCallback(StyListWorkItem workItem){
    this.workItem = workItem;
  }

  @Override public void onResult(String result) {
    if (workItem.callback != null) {
      workItem.callback.onResult(1);
    }
  }
}
