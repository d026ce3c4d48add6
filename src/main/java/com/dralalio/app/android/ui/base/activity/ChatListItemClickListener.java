/*
 * Forwards chat list item clicks to BaseChatListActivity.onItemClick. Each click is reported to
 * VdsAgent first, with the same arguments.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChatListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseChatListActivity activity;

    ChatListItemClickListener(BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Reported before the activity's handler runs, so the click is recorded even if that
        // handler throws.
        VdsAgent.onItemClick(this, parent, view, position, id);
        activity.onItemClick(parent, view, position, id);
    }
}
