/*
 * Focus listener for the comment widget that shows the keyboard when its view gains focus.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CommentEditFocusListener implements View.OnFocusChangeListener {

    final BottomSmileyCommentWidget commentWidget;

    CommentEditFocusListener(BottomSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        // Losing focus does nothing here, so this listener only opens the keyboard and never hides
        // it.
        if (hasFocus) {
            commentWidget.showKeyboard();
        }
    }
}
