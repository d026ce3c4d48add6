package com.dralalio.videoplayer.listener;

/**
 * Playback events a player reports to its host: the url being played and the extra objects given
 * to setUp (the list players pass their item model there).
 */
public interface StandardVideoAllCallBack {

    /** The media is prepared and playback has started. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end (not called while looping). */
    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
