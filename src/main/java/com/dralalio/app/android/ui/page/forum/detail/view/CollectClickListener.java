/*
 * Passes a tap on the collect button to PostMajorContentView.toggleCollect, along with the thread,
 * the button and its count view. The callback created there uses those views to show the result,
 * and the rules for which request is sent live in the owner view.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;

class CollectClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;
    private final View collectView;
    private final TextView collectCountView;

    CollectClickListener(PostMajorContentView owner, ThreadInfo thread, View collectView, TextView collectCountView) {
        this.owner = owner;
        this.thread = thread;
        this.collectView = collectView;
        this.collectCountView = collectCountView;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.toggleCollect(thread, collectView, collectCountView);
    }
}
