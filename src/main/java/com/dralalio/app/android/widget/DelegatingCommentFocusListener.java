/*
 * Focus listener that updates the comment widget's smiley icon on each focus change and then
 * forwards the same event to an optional outer listener.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DelegatingCommentFocusListener implements View.OnFocusChangeListener {

    final BottomSmileyCommentWidget commentWidget;

    final View.OnFocusChangeListener delegate;

    DelegatingCommentFocusListener(BottomSmileyCommentWidget widget, View.OnFocusChangeListener l) {
        commentWidget = widget;
        delegate = l;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        commentWidget.updateSmileyIcon(v, hasFocus);

        // The delegate may be null. In either case the widget's icon update has already run first.
        if (delegate != null) {
            delegate.onFocusChange(v, hasFocus);
        }
    }
}
