/*
 * Carries a forum channel follow outcome to the UI thread, where run passes the handler's layout,
 * the success flag and the message to dispatchResult.
 */
package com.dralalio.app.android.widget.follow;

class FollowForumChannelRunnable implements Runnable {

    final FollowForumChannelHandler handler;
    final boolean success;
    final String message;

    FollowForumChannelRunnable(FollowForumChannelHandler handler, boolean success, String message) {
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
