package com.dralalio.app.android.service;

import android.os.Handler;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.videoplayer.utils.StorageUtils;

import java.io.File;

/**
 * Background clean of the caches the settings page measures: the image cache folder and the video
 * cache folder. Started by CYZSService for the user's "clear cache" (mode 0) and for the daily
 * timed clean (mode 3); both modes clear the same folders. A clean in progress stops when
 * setStopped(true) is called (the notification's delete action).
 */
class CacheClearTask extends Thread {

    /**
     * Message sent to the handler when the clean has finished.
     */
    static final int MSG_CLEARED = 1;

    private static volatile boolean stopped;

    private int mode;
    private Handler handler;
    private boolean showToast = true;

    static void setStopped(boolean stop) {
        stopped = stop;
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Whether a failure is reported to the handler (message 2); a finished clean is always
     * reported.
     */
    void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void run() {
        stopped = false;
        LogUtil.debug("CacheClearTask start, mode = " + mode);
        try {
            clearFolder(new File(FileUtils.getImageCacheDir()));
            clearFolder(StorageUtils.getIndividualCacheDirectory(AppContext.baseContext));
        } catch (Exception e) {
            LogUtil.debug("CacheClearTask failed: " + e);
            if (showToast && handler != null) {
                handler.sendEmptyMessage(2);
            }
            return;
        }
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(MSG_CLEARED);
        }
    }

    /**
     * Deletes everything below the folder (the folder itself stays), stopping early when asked.
     */
    private static void clearFolder(File folder) {
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (stopped) {
                return;
            }
            if (child.isDirectory()) {
                clearFolder(child);
            }
            child.delete();
        }
    }
}
