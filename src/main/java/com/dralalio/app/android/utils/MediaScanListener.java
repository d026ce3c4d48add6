/*
 * Completion listener that MediaScanRunnable hands to MediaScannerConnection.scanFile; scanFile
 * calls it with the scanned path and the Uri it produced.
 */
package com.dralalio.app.android.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener
    implements MediaScannerConnection.OnScanCompletedListener
{

    final MediaScanRunnable owner;

    MediaScanListener(MediaScanRunnable mediascanrunnable)
    {
        owner = mediascanrunnable;
    }

    @Override
    public void onScanCompleted(String s, Uri uri)
    {
    }
}
