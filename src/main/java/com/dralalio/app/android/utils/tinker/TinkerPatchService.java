package com.dralalio.app.android.utils.tinker;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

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
    public void a(final com.tencent.tinker.lib.service.a_2 result) {
        // A null result is logged and ignored; nothing is posted and no flags change.
        if (result == null) {
            com.tencent.tinker.lib.util.a_2.a("Tinker.TinkerPatchService", "TinkerPatchService received null result!!!!");
            return;
        }
        com.tencent.tinker.lib.util.a_2.c("Tinker.TinkerPatchService", "TinkerPatchService receive result: %s", result.toString());

        com.tencent.tinker.lib.util.d_2.a(getApplicationContext());
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so it runs on the main thread whichever thread delivers the
        // result.
        handler.post(new AnimationEndListener(this, result));

        // Only this branch sets patchInstalled and may restart the process; result.b is used as a
        // file path.
        if (result.a) {
            TinkerFlags.patchInstalled = true;
            final File patchFile = new File(result.b);
            a(patchFile);
            if (b(result)) {
                if (SavedState.isBackground()) {
                    //it is in background, just restart process
                    com.tencent.tinker.lib.util.a_2.c("Tinker.TinkerPatchService", "it is in background, just restart process");
                    killProcessQuietly();
                } else {
                    //we can restart when the screen off
                    com.tencent.tinker.lib.util.a_2.c("Tinker.TinkerPatchService", "tinker wait screen to restart process");
                    new LoginCountdownTimer(getApplicationContext(), new CycleGalleryAccessibilityDelegate(this));
                }
            } else {
                com.tencent.tinker.lib.util.a_2.c("Tinker.TinkerPatchService", "I have already install the newly patch version!");
            }
        }
    }

    final void killProcessQuietly() {
        com.tencent.tinker.lib.util.a_2.c("Tinker.TinkerPatchService", "app is background now, i can kill quietly");
        //you can just kill your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
