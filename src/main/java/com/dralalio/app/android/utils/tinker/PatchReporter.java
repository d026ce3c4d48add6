package com.dralalio.app.android.utils.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class PatchReporter extends DefaultPatchReporter {

    public PatchReporter(Context context) {
        super(context);
    }

    @Override
    public void a(Intent intent) {
        // Every override calls super first and then reports to TinkerReport with the arguments it
        // received.
        super.a(intent);
        TinkerReport.reportPatchServiceFail();
    }

    @Override
    public void a(File patchFile, List<File> files, Throwable throwable) {
        super.a(patchFile, files, throwable);
        TinkerReport.reportPatchDexOptFail(throwable);
    }

    @Override
    public void a(File patchFile, Throwable t) {
        super.a(patchFile, t);
        TinkerReport.reportPatchException(t);
    }

    @Override
    public void a(File patchFile, int errorCode) {
        super.a(patchFile, errorCode);
        TinkerReport.reportPatchCheckFail(errorCode);
    }

    @Override
    public void a(File patchFile, boolean success, long cost) {
        super.a(patchFile, success, cost);
        // The cost and success flag are reported together whatever the outcome.
        TinkerReport.reportPatchResult(cost, success);
    }

    @Override
    public void a(File file, File file1, String s, int i) {
        super.a(file, file1, s, i);
        TinkerReport.reportPatchExtractFail(i);
    }

    @Override
    public void a(File patchFile, SharePatchInfo info, String currentPatch) {
        super.a(patchFile, info, currentPatch);
        TinkerReport.reportPatchInfoCorrupted();
    }

    @Override
    public void a(File file, String str, String str1) {
        super.a(file, str, str1);
        TinkerReport.reportPatchVersionCheckFail();
    }

}
