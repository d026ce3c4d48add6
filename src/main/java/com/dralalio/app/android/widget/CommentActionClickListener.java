/*
 * Click listener that reports the click to the analytics agent and then asks the comment widget to
 * toggle its smiley panel for the clicked view.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *
 * 点击事件的响应
 *
 */
class CommentActionClickListener implements View.OnClickListener {

    final BottomSmileyCommentWidget commentWidget;

    CommentActionClickListener(BottomSmileyCommentWidget parent) {
        commentWidget = parent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        commentWidget.toggleSmiley(v);
    }

}
