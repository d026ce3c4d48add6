/*
 * Runnable posted to the main looper by BroadcastSender.scanMediaFile; it asks
 * MediaScannerConnection to scan the single stored file path.
 */
package com.dralalio.app.android.utils;

import android.media.MediaScannerConnection;

import com.dralalio.app.android.AppContext;

final class MediaScanRunnable
    implements Runnable
{

    final String filePath;

    MediaScanRunnable(String s)
    {
        filePath = s;
    }

    @Override
    public void run()
    {
        // A null MIME type array leaves the scanner to work out the type from the file.
        MediaScannerConnection.scanFile(AppContext.baseContext, new String[] {
            filePath
        }, null, new MediaScanListener(this));
    }
}
