package com.dralalio.app.android.ui.page.chat.detail;

import android.view.View;

class UpdateHeightRunnable implements Runnable{
    LayoutChangeListener listener;
    UpdateHeightRunnable(LayoutChangeListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        // Read after the 100 ms delay so the height reflects the shrunk layout before resizing.
        listener.boardActivity.contentHeight = listener.boardActivity.contentView.getHeight();
        listener.boardActivity.resizeListToContent();
        listener.boardActivity.footerView.setVisibility(View.VISIBLE);
    }
}
