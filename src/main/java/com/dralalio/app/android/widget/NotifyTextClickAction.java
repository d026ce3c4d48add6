/*
 * Debounced click action that opens the message center list, using the context of the notify text
 * view it was built with.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;

class NotifyTextClickAction extends DebouncedClickListener {

    final CYZSNotifyTextView view;

    NotifyTextClickAction(CYZSNotifyTextView v) {
        view = v;
    }

    @Override
    public void onDebouncedClick(View v) {
        //直接进行跳转
        MessageCenterListActivity.start(view.getContext());
    }
}
