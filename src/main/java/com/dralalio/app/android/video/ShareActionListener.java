/*
 * Callbacks for the player's share panel: one method per share target, plus show, cancel and
 * replay.
 */
package com.dralalio.app.android.video;

public interface ShareActionListener {

    void shareToWeChat();

    void shareToCircle();

    void shareToQQ();

    void shareToQZone();

    void shareToSine();

    void show();

    void cancel();

    void replay();
}
