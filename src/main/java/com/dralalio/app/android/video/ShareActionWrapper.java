/*
 * Adapter that passes each share-target call on to a delegate listener. It handles show, cancel
 * and replay on the player itself, so the delegate never receives those three calls.
 */
package com.dralalio.app.android.video;

class ShareActionWrapper implements ShareActionListener {
    private final ShareActionListener mDelegate;
    private final StandardCYZSVideoPlayer mPlayer;

    ShareActionWrapper(StandardCYZSVideoPlayer owner, ShareActionListener listener) {
        mPlayer = owner;
        mDelegate = listener;
    }

    @Override
    public void shareToWeChat() {
        // Every share-target call needs a non-null delegate, and the constructor does not check
        // for one.
        mDelegate.shareToWeChat();
    }

    @Override
    public void shareToCircle() {
        mDelegate.shareToCircle();
    }

    @Override
    public void shareToQQ() {
        mDelegate.shareToQQ();
    }

    @Override
    public void shareToQZone() {
        mDelegate.shareToQZone();
    }

    @Override
    public void shareToSine() {
        mDelegate.shareToSine();
    }


    @Override
    public void show() {
        mPlayer.showShareLayout(false);
    }

    @Override
    public void cancel() {
        mPlayer.hideShareLayout();
    }

    @Override
    public void replay() {
        // Replay goes through the start button's click, so the player's usual start handling
        // applies.
        mPlayer.mStartButton.performClick();
    }
}
