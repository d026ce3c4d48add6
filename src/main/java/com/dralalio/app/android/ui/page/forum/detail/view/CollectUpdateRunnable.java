/*
 * Copies the thread's collect count into the count text and its collected state into the button's
 * selected state. CollectCallback runs it on the UI thread.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

class CollectUpdateRunnable implements Runnable {
    private final CollectCallback parent;

    CollectUpdateRunnable(CollectCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.collectCountView.setText(String.valueOf(parent.thread.collectCount));
        parent.collectView.setSelected(parent.thread.hasCollected);
    }
}
