/*
 * Tinker patch reporter in which each override calls super first and then forwards the event to a
 * TinkerReport static method. It passes along the error code, throwable, cost or success flag when
 * the callback provides one.
 */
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
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        // Reported at every patch service start, before any patch result exists.
        TinkerReport.reportPatchServiceFail();
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> files, Throwable throwable) {
        super.onPatchDexOptFail(patchFile, files, throwable);
        TinkerReport.reportPatchDexOptFail(throwable);
    }

    @Override
    public void onPatchException(File patchFile, Throwable t) {
        super.onPatchException(patchFile, t);
        TinkerReport.reportPatchException(t);
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        TinkerReport.reportPatchCheckFail(errorCode);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        TinkerReport.reportPatchResult(cost, success);
    }

    /**
     * Only the last int argument is reported. The files and the string go only to super.
     */
    @Override
    public void onPatchTypeExtractFail(File file, File file1, String s, int i) {
        super.onPatchTypeExtractFail(file, file1, s, i);
        TinkerReport.reportPatchExtractFail(i);
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo info, String currentPatch) {
        super.onPatchVersionCheckFail(patchFile, info, currentPatch);
        TinkerReport.reportPatchInfoCorrupted();
    }

    @Override
    public void onPatchInfoCorrupted(File file, String str, String str1) {
        super.onPatchInfoCorrupted(file, str, str1);
        TinkerReport.reportPatchVersionCheckFail();
    }

}
