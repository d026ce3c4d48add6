package com.dralalio.app.android.service;

import com.dralalio.app.android.bean.MessageCenter;

class ShowMessageRunnable implements Runnable {
    final MessageCenter message;
    final MessageLinkCallback callback;

    ShowMessageRunnable(MessageLinkCallback callback, MessageCenter message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.manager.markNoticeRead(this.message.noticeId);
    }
}
