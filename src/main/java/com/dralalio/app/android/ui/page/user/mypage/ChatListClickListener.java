package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;

class ChatListClickListener extends SafeClickListener {
    final MyPageFragment page;

    ChatListClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onSafeClick(View view) { UserChatListActivity.start(page.activity); page.logEvent("7"); }
}
