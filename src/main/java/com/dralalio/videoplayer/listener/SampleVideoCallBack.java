package com.dralalio.videoplayer.listener;

/**
 * Callback with empty handlers; hosts override the events they need.
 */
public class SampleVideoCallBack implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
