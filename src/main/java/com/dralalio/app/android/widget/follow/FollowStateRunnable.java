package com.dralalio.app.android.widget.follow;

/**
 * reports a follow state to lay.callback, which must be non-null when this runs
 */
class FollowStateRunnable
        implements Runnable {

    final CYZSFollowLay lay;
    final boolean follow;

    FollowStateRunnable(CYZSFollowLay cyzsfollowlay, boolean flag) {
        super();
        this.lay = cyzsfollowlay;
        this.follow = flag;
    }

    @Override
    public void run() {
        lay.callback.onResult(follow);
    }
}
