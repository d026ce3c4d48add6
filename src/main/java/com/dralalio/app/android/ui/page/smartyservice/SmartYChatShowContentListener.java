/*
 * Holds the chat activity it was built with and calls its showContentView whenever
 * DebouncedClickListener delivers a click to onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SmartYChatShowContentListener extends DebouncedClickListener {
    final SmartYChatActivity activity;
    SmartYChatShowContentListener(SmartYChatActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        activity.showContentView();
    }
}
