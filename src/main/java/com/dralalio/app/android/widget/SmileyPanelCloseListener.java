/*
 * Click listener that closes the smiley panel. It resets the toggle button to the normal smiley
 * icon and hides the picker.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;

/**
 *
 * 关闭表情面板
 *
 */
class SmileyPanelCloseListener implements View.OnClickListener {

    final BottomSmileyCommentWidget commentWidget;

    SmileyPanelCloseListener(BottomSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        commentWidget.smileyToggle.setImageResource(R.drawable.icon_addcomment_addsmile_normal);
        // The icon is reset on every click, but the flag and the visibility change only when the
        // picker exists and is currently shown.
        if(commentWidget.smileyPicker != null && commentWidget.smileyPicker.isShown()) {
            commentWidget.smileyVisible = false;
            commentWidget.smileyPicker.setVisibility(View.GONE);
        }
    }
}
