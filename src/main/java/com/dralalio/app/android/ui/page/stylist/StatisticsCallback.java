/*
 * Maps a result code from a list fragment to a click statistic sent through StatisticsController.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class StatisticsCallback implements ResultCallback<Integer> {

    final StyListIssueListFragment fragment;

    StatisticsCallback(StyListIssueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Integer data) {
        // Only result 3 is reported, as event 249 with value "2" and the fragment's issueId. Other
        // codes do nothing, and a null Integer throws NullPointerException when the switch unboxes
        // it.
        switch (data) {
            case 3:
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(249, "2", fragment.issueId);
                break;
        }
    }

}
