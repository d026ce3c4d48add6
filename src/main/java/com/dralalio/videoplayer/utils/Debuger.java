package com.dralalio.videoplayer.utils;

import android.util.Log;

/**
 * Debug log of the player module.
 */
public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(TAG, log);
    }
}
