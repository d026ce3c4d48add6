/*
 * Carries a suit tag follow outcome to the UI thread, where run passes the handler's layout, the
 * success flag and the message to CYZSNewFollowLay.dispatchResult.
 */
package com.dralalio.app.android.widget.follow;

class NewFollowSuitTagRunnable implements Runnable {

    final NewFollowSuitTagHandler handler;
    final boolean success;
    final String message;

    NewFollowSuitTagRunnable(NewFollowSuitTagHandler handler, boolean success, String message) {
        super();
        this.handler = handler;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, success, message);
    }
}
