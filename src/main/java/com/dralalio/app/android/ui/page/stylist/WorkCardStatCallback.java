/*
 * Turns a type value from the card list into a click statistic for the activity's cardId. Values 1
 * and 2 send events 246 and 247 with cardId as the first argument, and 3 sends 249 with "1" first
 * and cardId second.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ValueCallback2;

/**
 * 创建一个点击统计回调
 */
class WorkCardStatCallback implements ValueCallback2<Integer> {

    final StyListWorkCardListActivity activity;

    WorkCardStatCallback(StyListWorkCardListActivity activity) {
        this.activity = activity;
    }

    /**
     * 值的返回回调
     *
     * @param value type
     */
    @Override
    public void onValue(Integer value) {

        // Any other value sends nothing. A null Integer throws NullPointerException when the
        // switch unboxes it.
        switch (value) {
            case 1:
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(246, activity.cardId, "");
                break;
            case 2:
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(247, activity.cardId, "");
                break;
            case 3:
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(249, "1", activity.cardId);
                break;
        }
    }
}
