/*
 * Toggles the comment widget's panel mode on click. The first argument is true when the owner's
 * panel is currently shown, otherwise false.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

/**
 * 表情/扩展区切换事件转发
 */
class MoreBaseClickListener implements View.OnClickListener {
    final ChatMoreBaseLay owner;

    MoreBaseClickListener(ChatMoreBaseLay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        View moreView = owner.getPanel();
        // Before the owner has a panel, clicks are ignored.
        if (moreView == null) {
            return;
        }
        if (moreView.isShown()) {
            owner.commentWidget.setPanelMode(true, false);
        } else {
            owner.commentWidget.setPanelMode(false, false);
        }
    }
}
