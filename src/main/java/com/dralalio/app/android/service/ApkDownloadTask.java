/*
 * Claims the shared busy flag, checks storage, streams the file in 8 KB chunks, then installs it
 * or deletes the partial file and reports failure unless cancelled. Cleanup of the flag and
 * notification happens in finally on every path, including early returns. Messages reach the UI
 * only if setHandler is called before start.
 */
package com.dralalio.app.android.service;

import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK to /cyzs/NAME.apk on external storage (the path FileUtils.getApkPath reads),
 * optionally with a progress notification, then hands it to the installer. One download runs at
 * a time (isDownloading); setStopped(true) (the notification's delete action) cancels it.
 */
class ApkDownloadTask extends Thread {

    /**
     * Message: external storage is not available.
     */
    static final int MSG_NO_STORAGE = 3;
    /**
     * Message: the download failed.
     */
    static final int MSG_FAILED = 4;

    /**
     * Static, so it is shared by every instance; run checks and sets it under the class lock, and
     * clears it in finally.
     */
    static volatile boolean isDownloading;
    /**
     * Static, so setStopped reaches whichever task is running; run resets it at start, so a stop
     * sent before run begins is discarded.
     */
    private static volatile boolean stopped;

    private final String url;
    private final String name;
    private final boolean notify;
    private Handler handler;

    ApkDownloadTask(String url, String name, boolean notify) {
        this.url = url;
        this.name = name;
        this.notify = notify;
    }

    static void setStopped(boolean stop) {
        stopped = stop;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The class lock makes check-and-set atomic; with volatile alone, two threads could both
        // see false and start.
        synchronized (ApkDownloadTask.class) {
            if (isDownloading) {
                return;
            }
            isDownloading = true;
        }
        stopped = false;
        try {
            if (!FileUtils.isExternalStorageMounted()) {
                send(MSG_NO_STORAGE);
                return;
            }
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cyzs/");
            dir.mkdirs();
            File target = new File(dir, name + ".apk");
            if (download(target)) {
                CYZSService.installApk(AppContext.baseContext, target.getAbsolutePath());
            } else {
                // Removes the partial file so no truncated APK stays at the target path.
                target.delete();
                // A cancelled download is not reported as a failure.
                if (!stopped) {
                    send(MSG_FAILED);
                }
            }
        } finally {
            if (notify) {
                NotificationHelper.cancel(NotificationHelper.downloadNotificationId);
            }
            isDownloading = false;
        }
    }

    private boolean download(File target) {
        NotificationCompat.Builder builder = notify ? NotificationHelper.buildUpdateProgressBuilder(AppContext.baseContext) : null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // This is -1 when the server sends no length; percent then stays 0 and the bar is
            // indeterminate.
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read and before writing; returning here still closes both
                    // streams via the inner finally.
                    if (stopped) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // Done is long, so done * 100 cannot overflow int; for example, 4096 of 8192
                    // bytes gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // The notification is rebuilt only when the percent changes, not on every
                    // chunk.
                    if (builder != null && percent != lastPercent) {
                        lastPercent = percent;
                        builder.setProgress(100, percent, total <= 0).setContentText(percent + "%");
                        NotificationHelper.showNotification(NotificationHelper.downloadNotificationId, builder.build());
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // End of stream counts as success; done is not compared with total.
            return true;
        } catch (Exception e) {
            LogUtil.debug("ApkDownloadTask failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void send(int what) {
        // With no handler set, the message is dropped.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
