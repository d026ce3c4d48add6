/*
 * Debounced back button for the chat screen; a click finishes the activity.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SmartYChatBackListener extends DebouncedClickListener {
    final SmartYChatActivity activity;
    SmartYChatBackListener(SmartYChatActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        activity.finish();
    }
}
