/*
 * Task that triggers the MoveMarkTextView's long-click handling with a null view argument.
 */
package com.dralalio.app.android.widget;

class LongClickRunnable implements Runnable {

    final MoveMarkTextView view;

    LongClickRunnable(MoveMarkTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onLongClick(null);
    }
}
