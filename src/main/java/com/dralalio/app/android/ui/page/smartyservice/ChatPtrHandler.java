/*
 * Pull-to-refresh handler for the chat screen: a pull may start only when the library's default
 * check finds the content can be pulled down, and each refresh that begins shows the loading
 * animation, then unsubscribes messages.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ChatPtrHandler implements PtrHandler {
    final SmartYChatActivity activity;

    ChatPtrHandler(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // pull more
        activity.showLoadingGif();
        activity.unsubscribeMessages();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
