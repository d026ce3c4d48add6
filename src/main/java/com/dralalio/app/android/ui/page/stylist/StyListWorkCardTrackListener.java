/*
 * Result callback on the work card list that turns an integer result into a statistics click event
 * for the current card.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class StyListWorkCardTrackListener implements ResultCallback<Integer> {
    final StyListWorkCardListActivity activity;

    StyListWorkCardTrackListener(StyListWorkCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Integer integer) {
        // Results 1 and 2 send events 246 and 247 with the card id as the second argument; result
        // 3 sends 249 with "1" there and the card id moved to the third; any other value sends
        // nothing.
        switch (integer) {
            case 1:
                StatisticsController.getInstance(AppContext.baseContext)
                        .statClickDefault(246, this.activity.cardId, "");
                return;
            case 2:
                StatisticsController.getInstance(AppContext.baseContext)
                        .statClickDefault(247, this.activity.cardId, "");
                return;
            case 3:
                StatisticsController.getInstance(AppContext.baseContext)
                        .statClickDefault(249, "1", this.activity.cardId);
                return;
            default:
                return;
        }
    }
}
