package com.dralalio.app.android.utils.tinker;

import com.dralalio.app.android.utils.ScreenStateListener;

/**
 * Restarts the patched app once the screen goes off, so the restart is not seen.
 */
class PatchRestartListener implements ScreenStateListener {
    final TinkerPatchService service;

    PatchRestartListener(TinkerPatchService service) {
        this.service = service;
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onScreenOff() {
        service.killProcessQuietly();
    }

    @Override
    public void onUserPresent() {
    }
}
