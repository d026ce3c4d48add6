/*
 * When run, hands the follow flag captured at construction to the CYZSNewFollowLay callback
 * through onResult.
 */
package com.dralalio.app.android.widget.follow;

class NewFollowStateRunnable implements Runnable {

    final CYZSNewFollowLay lay;
    final boolean follow;

    NewFollowStateRunnable(CYZSNewFollowLay lay, boolean follow) {
        super();
        this.lay = lay;
        this.follow = follow;
    }

    @Override
    public void run() {
        lay.callback.onResult(follow);
    }
}
