package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.user.consignee.MyConsigneeActivity;

class ConsigneeClickListener extends SafeClickListener {
    final MyPageFragment page;

    ConsigneeClickListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onSafeClick(View v) {
        // Opens the consignee list, then logs this entry's own event code, "13".
        MyConsigneeActivity.startSelectable(page.activity, false);
        page.logEvent("13");
    }
}
