/*
 * Launches the message center list from the page's activity and then logs event "8" through the
 * page.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;

class MessageCenterClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    MessageCenterClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onDebouncedClick(View view) { MessageCenterListActivity.launch(page.activity); page.logEvent("8"); }
}
