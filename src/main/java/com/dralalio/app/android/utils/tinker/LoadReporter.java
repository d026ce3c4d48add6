/*
 * Tinker load reporter that keeps the library's default handling and also sends a matching
 * TinkerReport call for each load outcome. After every load result it queues a
 * RetryPatchIdleHandler. That handler passes getContext to UpgradePatchRetry when the thread next
 * goes idle.
 */
package com.dralalio.app.android.utils.tinker;

import android.content.Context;
import android.os.Looper;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

public class LoadReporter extends DefaultLoadReporter {

    public LoadReporter(Context context) {
        super(context);
    }

    /** The context Tinker gave this reporter, for the retry check. */
    Context getContext() {
        return context;
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File oriPatchFile, int loadCode) {
        // Each override calls super first, so the default Tinker handling runs before the report.
        super.onLoadPatchListenerReceiveFail(oriPatchFile, loadCode);
        TinkerReport.reportLoadListenerFail(loadCode);
    }

    @Override
    public void onLoadResult(File patchFile, int patchType, long cost) {
        super.onLoadResult(patchFile, patchType, cost);
        // Only patchType 0 reports the load cost. Every other type falls to the empty default.
        switch (patchType) {
            case 0:
                TinkerReport.reportLoadCost(cost);
                break;
            default:
        }
        Looper.getMainLooper();
        // Looper.myQueue is the queue of the thread running this callback. A new handler is added
        // on each load result, and each one runs once because queueIdle returns false.
        Looper.myQueue().addIdleHandler(new RetryPatchIdleHandler(this));//注册空闲状态消息处理器
    }

    @Override
    public void onLoadException(Throwable t, int errorCode) {
        super.onLoadException(t, errorCode);
        TinkerReport.reportLoadException(t, errorCode);
    }


    @Override
    public void onLoadFileMd5Mismatch(File file, int fakeCode) {
        super.onLoadFileMd5Mismatch(file, fakeCode);
        TinkerReport.reportLoadFileCheckFail(fakeCode);
    }

    @Override
    public void onLoadFileNotFound(File file, int fakeCode, boolean needDownload) {
        super.onLoadFileNotFound(file, fakeCode, needDownload);
        TinkerReport.reportLoadFileNotFound(fakeCode);
    }

    @Override
    public void onLoadPackageCheckFail(File file, int fakeCode) {
        super.onLoadPackageCheckFail(file, fakeCode);
        TinkerReport.reportLoadPackageCheckFail(fakeCode);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String path, String md5, File backup) {
        super.onLoadPatchInfoCorrupted(path, md5, backup);
        TinkerReport.reportLoadInfoCorrupted();
    }

    @Override
    public void onLoadInterpret(int sampleID, Throwable throwable) {
        super.onLoadInterpret(sampleID, throwable);
        TinkerReport.reportLoadInterpretFail(sampleID, throwable);
    }

    @Override
    public void onLoadPatchVersionChanged(String path, String md5, File backup, String backupMd5) {
        super.onLoadPatchVersionChanged(path, md5, backup, backupMd5);
    }
}
