/*
 * Runs 100 ms after LayoutChangeListener sees the list shrink: it records the container's new
 * height in fixedListHeight, resizes the list to its content and shows anchorView.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.view.View;

class UpdateHeightRunnable implements Runnable{
    LayoutChangeListener listener;
    UpdateHeightRunnable(LayoutChangeListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.boardActivity.fixedListHeight = listener.boardActivity.listContainer.getHeight();
        listener.boardActivity.resizeListToContent();
        listener.boardActivity.anchorView.setVisibility(View.VISIBLE);
    }
}
