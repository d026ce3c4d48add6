/*
 * Opens the consignee list with selection turned off, so it is shown for viewing rather than for
 * picking, then logs event "13".
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.consignee.MyConsigneeActivity;

class ConsigneeClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    ConsigneeClickListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View v) {
        MyConsigneeActivity.startSelectable(page.activity, false);
        page.logEvent("13");
    }
}
