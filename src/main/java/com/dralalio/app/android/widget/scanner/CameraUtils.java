package com.dralalio.app.android.widget.scanner;

import android.hardware.Camera;

/**
 * Camera helpers.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * Opens the first back-facing camera. Returns null when the camera cannot be opened, as when
     * access is blocked or another app holds it; the caller releases a returned camera.
     */
    public static Camera getCamera() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
