package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;

class MessageCenterClickListener extends SafeClickListener {
    final MyPageFragment page;

    MessageCenterClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onSafeClick(View view) { MessageCenterListActivity.launch(page.activity); page.logEvent("8"); }
}
