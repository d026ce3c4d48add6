/*
 * Runs on its own thread to total the image cache folder and the video cache folder without
 * blocking the UI. It then posts the formatted sum to the activity's mainHandler as message code
 * 1.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.os.Message;

import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.videoplayer.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;

class CacheSizeThread extends Thread {
    final MyCommonSettingsActivity activity;

    CacheSizeThread(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    public void run() {
        try {
            Message message = activity.mainHandler.obtainMessage();
            // Code 1 is the only code that CacheSizeHandler acts on.
            message.what = 1;
            File file = new File(FileUtils.getImageCacheDir());
            File videoCacheDir = StorageUtils.getIndividualCacheDirectory(activity);
            long imageSize = FileUtils.getFolderSize(file);
            // The two byte counts are added before formatting, so only a single string is shown
            // for both caches.
            message.obj = FileUtils.formatFileSize(FileUtils.getFolderSize(videoCacheDir) + imageSize);
            activity.mainHandler.sendMessage(message);
        } catch (FileNotFoundException e) {
            // If a folder is not found, no message is sent and the size text keeps its old value.
            e.printStackTrace();
        }
    }
}
