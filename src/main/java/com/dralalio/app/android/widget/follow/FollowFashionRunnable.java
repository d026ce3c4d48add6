/*
 * Carries a fashion follow outcome to the UI thread, where run hands the handler's layout, the
 * success flag and the server message to dispatchResult.
 */
package com.dralalio.app.android.widget.follow;

class FollowFashionRunnable implements Runnable {

    final FollowFashionHandler handler;
    final boolean success;
    final String message;

    FollowFashionRunnable(FollowFashionHandler handler, boolean success, String message) {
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
