/*
 * Records a click statistic for each value received. It passes the value through with event code
 * 213 and an empty extra argument, using the activity as context.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import com.dralalio.app.android.click.ValueCallback2;
import com.dralalio.app.android.controller.StatisticsController;

/**
 * 统计商品的点击
 */
class DailyStringCallback implements ValueCallback2<String> {
    final GoodsDailyActivity activity;

    DailyStringCallback(GoodsDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        StatisticsController.getInstance(activity).statClickDefault(213, value, "");
    }
}
