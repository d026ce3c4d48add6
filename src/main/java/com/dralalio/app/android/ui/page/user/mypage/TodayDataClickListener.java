/*
 * Opens today's data link through openDataLink only when a user is bound and the link is
 * non-empty; no event is logged.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class TodayDataClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    TodayDataClickListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (page.user != null && !TextUtils.isEmpty(page.user.todayDataLink)) {
            CyzsWebActivity.openDataLink(page.activity, page.user.todayDataLink);
        }
    }
}
