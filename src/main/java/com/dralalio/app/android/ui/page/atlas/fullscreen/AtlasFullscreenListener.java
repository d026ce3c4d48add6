/*
 * Callback pair that signals when an atlas item enters or leaves fullscreen.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

public interface AtlasFullscreenListener {

    void onEnterFullscreen();

    void onExitFullscreen();
}
