/*
 * Opens the FAQ link in the in-app web activity only when a user is bound and the link is
 * non-empty.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class FaqClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    FaqClickListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (page.user != null && !TextUtils.isEmpty(page.user.faqLink)) {
            CyzsWebActivity.openLink(page.activity, page.user.faqLink);
        }
        // The event is logged even when no link was opened.
        page.logEvent("10");
    }
}
