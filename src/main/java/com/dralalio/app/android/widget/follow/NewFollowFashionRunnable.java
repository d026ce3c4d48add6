/*
 * Carries a fashion follow outcome to the UI thread, where run gives the handler's layout, the
 * success flag and the server message to dispatchResult.
 */
package com.dralalio.app.android.widget.follow;

class NewFollowFashionRunnable implements Runnable {

    final NewFollowFashionHandler handler;
    final boolean success;
    final String message;

    NewFollowFashionRunnable(NewFollowFashionHandler handler, boolean success, String message) {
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
