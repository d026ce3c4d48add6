/*
 * Click listener that reports to the analytics agent and then asks the comment widget to show the
 * keyboard. This is the same call the edit focus listener makes when focus is gained.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *
 * 弹起输入框的点击事件响应
 *
 */
class CommentOpenClickListener implements View.OnClickListener {
    final BottomSmileyCommentWidget commentWidget;

    CommentOpenClickListener(BottomSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        commentWidget.showKeyboard();
    }
}
