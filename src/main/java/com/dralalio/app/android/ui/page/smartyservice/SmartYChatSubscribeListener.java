/*
 * Holds the chat activity it was built with and calls its subscribeMessages whenever
 * DebouncedClickListener delivers a click to onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SmartYChatSubscribeListener extends DebouncedClickListener {
    final SmartYChatActivity activity;
    SmartYChatSubscribeListener(SmartYChatActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        activity.subscribeMessages();
    }
}
