/*
 * Forwards a click on the WeChat share button to the player's share listener when one is set, and
 * then hides the share layout in either case.
 */
package com.dralalio.app.android.video;

import android.view.View;

class WeChatShareClickListener implements View.OnClickListener {
    private final StandardCYZSVideoPlayer mPlayer;

    WeChatShareClickListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onClick(View view) {
        if (mPlayer.mShareActionListener != null) {
            mPlayer.mShareActionListener.shareToWeChat();
        }
        mPlayer.hideShareLayout();
    }
}
