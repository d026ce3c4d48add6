/*
 * Installs one shared handler as the process-wide default for uncaught exceptions, keeping
 * whichever default was set before so crashes still reach it. init must run before crashes are
 * caught. On a crash the exception is logged, a timestamped stack trace is appended to the log
 * file, and then the earlier handler is called.
 */
package com.dralalio.app.android.service;

import android.content.Context;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Catches uncaught exceptions of the app: writes the stack trace to {@code logs/crash.log} and
 * then hands the crash on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashHandler() {
    }

    /**
     * Creates the single instance lazily; the lock stops two threads from each making one.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Calling init again leaves defaultHandler as it was, so the handler never passes a crash
        // to itself in an endless loop.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.error("crash in thread " + thread.getName(), ex);
        saveCrashLog(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) {
        try {
            File dir = new File(AppSettings.logsDir);
            // If the folder is missing and cannot be created, the trace is skipped.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // The writer opens in append mode, so earlier crashes stay in the file, and it is
            // closed when the block ends.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash.log"), true))) {
                writer.println(System.currentTimeMillis() + " " + thread.getName());
                ex.printStackTrace(writer);
            }
        } catch (Exception e) {
            LogUtil.error("CrashHandler: cannot write crash log", e);
        }
    }
}
