/*
 * Carries a suit tag follow outcome to the UI thread, where run hands the handler's layout, the
 * success flag and the message to dispatchResult.
 */
package com.dralalio.app.android.widget.follow;

class FollowSuitTagRunnable implements Runnable {

    final FollowSuitTagHandler handler;
    final boolean success;
    final String message;

    FollowSuitTagRunnable(FollowSuitTagHandler handler, boolean success, String message) {
        super();
        this.handler = handler;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, success, message);
    }
}
