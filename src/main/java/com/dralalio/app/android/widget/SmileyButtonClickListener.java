/*
 * Click listener for the smiley button. After reporting to the analytics agent, it makes the
 * widget's views visible and then toggles the smiley panel.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SmileyButtonClickListener implements View.OnClickListener {

    final BottomSmileyCommentWidget commentWidget;

    SmileyButtonClickListener(BottomSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //显示控制面板
        commentWidget.updateViewsVisibility(true);
        commentWidget.toggleSmiley(v);
    }

}
