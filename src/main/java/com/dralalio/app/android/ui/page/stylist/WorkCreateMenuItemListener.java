/*
 * Result callback on the work-creation page that records statistics event 248, with empty
 * arguments, when the result is one of five menu item ids.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class WorkCreateMenuItemListener implements ResultCallback<Integer> {
    final StyListWorkCreateActivity activity;

    WorkCreateMenuItemListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Integer integer) {
        // All five ids send the same event with no detail, so which menu was chosen is not
        // recorded; any other value sends nothing.
        switch (integer) {
            case R.id.cz_pig_menu /*2131756058*/:
            case R.id.mei_yan_menu /*2131756059*/:
            case R.id.mei_wei_menu /*2131756060*/:
            case R.id.mei_shu_menu /*2131756061*/:
            case R.id.mei_bai_menu /*2131756062*/:
                StatisticsController.getInstance(AppContext.baseContext)
                        .statClickDefault(248, "", "");
                return;
            default:
                return;
        }
    }
}
