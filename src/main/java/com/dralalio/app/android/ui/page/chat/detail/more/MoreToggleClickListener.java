/*
 * Click handler for the comment widget's add button that switches the "more" panel depending on
 * whether it is currently on screen.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreToggleClickListener implements View.OnClickListener {

    final ChatMoreBaseLay owner;

    MoreToggleClickListener(ChatMoreBaseLay owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 根据面板当前是否显示来切换显示和隐藏
        View panel = owner.getPanel();
        if (null != panel) {
            // isShown also requires every ancestor to be visible, so a panel inside a hidden
            // parent counts as hidden and gets setPanelMode(false, false).
            if (panel.isShown()) {
                owner.commentWidget.setPanelMode(true, false);
            } else {
                owner.commentWidget.setPanelMode(false, false);
            }
        }
    }
}
