/*
 * Click callback that records a statistics click with the number 213 and passes the clicked goods
 * id through as the flag string.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class DailyActionCallback implements ResultCallback<String> {
  final GoodsDailyActivity activity;

  DailyActionCallback(GoodsDailyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String flag) {
    StatisticsController.getInstance(activity).statClickDefault(213, flag, "");
  }
}
