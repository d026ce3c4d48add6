/*
 * Focus listener that reports to the analytics agent. It then passes every focus gain and loss to
 * the comment widget, so the widget can update the smiley icon for that view.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *
 * 焦点变化的响应
 *
 */
class CommentFocusChangeHandler implements View.OnFocusChangeListener {

    final BottomSmileyCommentWidget commentWidget;

    CommentFocusChangeHandler(BottomSmileyCommentWidget parent) {
        commentWidget = parent;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        commentWidget.updateSmileyIcon(v, hasFocus);
    }

}
