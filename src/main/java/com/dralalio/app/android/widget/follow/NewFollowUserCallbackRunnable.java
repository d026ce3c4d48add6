/*
 * Delivers a user follow outcome on the UI thread; because the reply holds no message,
 * dispatchResult receives an empty string alongside the boolean.
 */
package com.dralalio.app.android.widget.follow;

class NewFollowUserCallbackRunnable implements Runnable {

    final NewFollowUserCallback handler;
    final boolean result;

    NewFollowUserCallbackRunnable(NewFollowUserCallback handler, boolean result) {
        super();
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, result, "");
    }
}
