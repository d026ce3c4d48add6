package com.dralalio.app.android.utils.tinker;

import android.content.Context;
import android.os.Looper;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

public class LoadReporter extends DefaultLoadReporter {

    public LoadReporter(Context context) {
        super(context);
    }

    @Override
    public void a(File oriPatchFile, int loadCode) {
        // Each override runs the superclass handling first and then sends the matching
        // TinkerReport call.
        super.a(oriPatchFile, loadCode);
        TinkerReport.reportLoadListenerFail(loadCode);
    }

    @Override
    public void a(File patchFile, int patchType, long cost) {
        super.a(patchFile, patchType, cost);
        // The load cost is reported only for patchType 0; other types send nothing here.
        switch (patchType) {
            case 0:
                TinkerReport.reportLoadCost(cost);
                break;
            default:
        }
        Looper.getMainLooper();
        // Looper.myQueue() is the queue of the thread running this callback, so the handler is
        // added there.
        Looper.myQueue().addIdleHandler(new RetryPatchIdleHandler(this));//注册空闲状态消息处理器
    }

    @Override
    public void a(Throwable t, int errorCode) {
        super.a(t, errorCode);
        TinkerReport.reportLoadException(t, errorCode);
    }


    @Override
    public void b(File file, int fakeCode) {
        super.b(file, fakeCode);
        TinkerReport.reportLoadFileCheckFail(fakeCode);
    }

    @Override
    public void a(File file, int fakeCode, boolean needDownload) {
        super.a(file, fakeCode, needDownload);
        TinkerReport.reportLoadFileNotFound(fakeCode);
    }

    @Override
    public void c(File file, int fakeCode) {
        super.c(file, fakeCode);
        TinkerReport.reportLoadPackageCheckFail(fakeCode);
    }

    @Override
    public void a(String path, String md5, File backup) {
        super.a(path, md5, backup);
        TinkerReport.reportLoadInfoCorrupted();
    }

    @Override
    public void a(int sampleID, Throwable throwable) {
        super.a(sampleID, throwable);
        TinkerReport.reportLoadInterpretFail(sampleID, throwable);
    }

    @Override
    public void a(String path, String md5, File backup, String backupMd5) {
        // This only runs the superclass handling and sends nothing to TinkerReport.
        super.a(path, md5, backup, backupMd5);
    }
}
