/*
 * Opens the user chat list from the page's activity and then logs event "7" through the page.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;

class ChatListClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    ChatListClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onDebouncedClick(View view) { UserChatListActivity.start(page.activity); page.logEvent("7"); }
}
