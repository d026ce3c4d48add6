/*
 * Runs 100 ms after LayoutChangeListener sees the list grow or keep its height, and collapses the
 * input area unless the comment panel is open.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.view.View;

class HideInputRunnable implements Runnable{
    LayoutChangeListener listener;
    HideInputRunnable(LayoutChangeListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        //如果不是拉高页面，就隐藏底部
        if(!listener.boardActivity.commentWidget.panelVisible){
            listener.boardActivity.anchorView.setVisibility(View.GONE);
            listener.boardActivity.stretchListToFill();
        }
    }
}
