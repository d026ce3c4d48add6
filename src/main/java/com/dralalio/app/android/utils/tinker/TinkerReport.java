/*
 * Each method turns one event into a fixed message with its code, file type or cost appended.
 * Plain events go through report to LogUtil.debug; events that carry a Throwable go straight to
 * LogUtil.error with the same prefix, so the throwable is logged with them.
 */
package com.dralalio.app.android.utils.tinker;

import com.dralalio.app.android.utils.LogUtil;

/**
 * Receives the Tinker load and patch events that {@link LoadReporter}, {@link PatchReporter} and
 * {@link RetryPatchIdleHandler} pass on, and writes each one to the app log.
 */
final class TinkerReport {

    /**
     * Prefixed to every message, both the debug and the error lines.
     */
    private static final String TAG = "TinkerReport: ";

    /**
     * Only static methods are used; no instance is made.
     */
    private TinkerReport() {
    }

    /**
     * Shared path for every debug-level event; the caller's text is appended after the prefix.
     */
    private static void report(String event) {
        LogUtil.debug(TAG + event);
    }

    static void reportLoadListenerFail(int code) {
        report("load listener fail, code " + code);
    }

    /**
     * For example, reportLoadCost(120) logs "TinkerReport: load cost 120 ms".
     */
    static void reportLoadCost(long cost) {
        report("load cost " + cost + " ms");
    }

    static void reportLoadException(Throwable t, int errorCode) {
        LogUtil.error(TAG + "load exception, code " + errorCode, t);
    }

    static void reportLoadFileCheckFail(int fileType) {
        report("load file md5 mismatch, type " + fileType);
    }

    static void reportLoadFileNotFound(int fileType) {
        report("load file not found, type " + fileType);
    }

    static void reportLoadPackageCheckFail(int errorCode) {
        report("load package check fail, code " + errorCode);
    }

    static void reportLoadInfoCorrupted() {
        report("load patch info corrupted");
    }

    static void reportLoadInterpretFail(int type, Throwable t) {
        LogUtil.error(TAG + "load interpret fail, type " + type, t);
    }

    static void reportRetryPatch() {
        report("retry patch");
    }

    static void reportPatchServiceFail() {
        report("patch service start");
    }

    static void reportPatchDexOptFail(Throwable t) {
        LogUtil.error(TAG + "patch dexopt fail", t);
    }

    static void reportPatchException(Throwable t) {
        LogUtil.error(TAG + "patch exception", t);
    }

    static void reportPatchCheckFail(int errorCode) {
        report("patch package check fail, code " + errorCode);
    }

    /**
     * For example, reportPatchResult(850, false) logs "TinkerReport: patch failed in 850 ms".
     */
    static void reportPatchResult(long cost, boolean success) {
        report("patch " + (success ? "succeeded" : "failed") + " in " + cost + " ms");
    }

    static void reportPatchExtractFail(int fileType) {
        report("patch extract fail, type " + fileType);
    }

    static void reportPatchInfoCorrupted() {
        report("patch info corrupted");
    }

    static void reportPatchVersionCheckFail() {
        report("patch version check fail");
    }
}
