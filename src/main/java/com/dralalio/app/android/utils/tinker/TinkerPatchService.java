/*
 * Handles the patch result that Tinker delivers to its result service. A null result is logged and
 * ignored. Otherwise the patch service process is killed and a toast runnable is posted to the
 * main thread. On success the patch flag is set and the raw patch file is deleted. If a restart is
 * needed, the process is killed at once when the app is in the background; in the foreground a
 * ScreenObserver with a PatchRestartListener is registered instead.
 */
package com.dralalio.app.android.utils.tinker;

import android.os.Handler;
import android.os.Looper;

import com.dralalio.app.android.utils.AppForegroundUtils;
import com.dralalio.app.android.utils.ScreenObserver;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

/**
 * 补丁自定义处理类
 */
public class TinkerPatchService extends DefaultTinkerResultService {

    public TinkerPatchService() {
    }

    /**
     * 补丁合成结果回调
     */
    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e("Tinker.TinkerPatchService", "TinkerPatchService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.TinkerPatchService", "TinkerPatchService receive result: %s", result.toString());

        // The patch service process is killed before any result handling, whether or not the patch
        // succeeded.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        Handler handler = new Handler(Looper.getMainLooper());
        // PatchResultToast receives this service and the result, and runs on the main looper for
        // both success and failure.
        handler.post(new PatchResultToast(this, result));

        // Only this branch sets patchInstalled and may restart the process; rawPatchFilePath is
        // used as a file path.
        if (result.isSuccess) {
            TinkerFlags.patchInstalled = true;
            final File patchFile = new File(result.rawPatchFilePath);
            deleteRawPatchFile(patchFile);
            // checkIfNeedKill comes from the Tinker base service. When it returns false, only a
            // log line is written.
            if (checkIfNeedKill(result)) {
                if (!AppForegroundUtils.isAppInForeground()) {
                    //it is in background, just restart process
                    TinkerLog.i("Tinker.TinkerPatchService", "it is in background, just restart process");
                    killProcessQuietly();
                } else {
                    //we can restart when the screen off
                    TinkerLog.i("Tinker.TinkerPatchService", "tinker wait screen to restart process");
                    new ScreenObserver(getApplicationContext(), new PatchRestartListener(this));
                }
            } else {
                TinkerLog.i("Tinker.TinkerPatchService", "I have already install the newly patch version!");
            }
        }
    }

    final void killProcessQuietly() {
        TinkerLog.i("Tinker.TinkerPatchService", "app is background now, i can kill quietly");
        //you can just kill your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
