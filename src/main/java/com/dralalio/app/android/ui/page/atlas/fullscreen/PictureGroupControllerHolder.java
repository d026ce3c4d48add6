/*
 * Holds the shared PictureGroupController, created once at class initialization.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

public class PictureGroupControllerHolder {
    public static final PictureGroupController instance = new PictureGroupController();
}
