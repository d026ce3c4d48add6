/*
 * Media-scan completion callback holding the MediaScanRunnable given at construction;
 * onScanCompleted receives the scanned path and Uri and has an empty body.
 */
package com.dralalio.app.android.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final MediaScanRunnable outer;

    MediaScanCompletedListener(MediaScanRunnable mediascanrunnable) {
        outer = mediascanrunnable;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
