/*
 * Maps each VideoScaleType ordinal to a fixed case number so code can switch on an int; with
 * ordinals CENTER_CROP 0, TOP 1, BOTTOM 2, FILL 3 the array holds [3, 4, 2, 1].
 */
package com.dralalio.app.android.widget.video.ui;

class ScaleTypeSwitchMap {
    static final int[] scaleTypeSwitchMap = new int[VideoScaleType.values().length];

    static {
        // Each entry is guarded on its own: if a constant is absent at run time the
        // NoSuchFieldError is swallowed and that slot keeps the default 0.
        try {
            scaleTypeSwitchMap[VideoScaleType.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeSwitchMap[VideoScaleType.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            scaleTypeSwitchMap[VideoScaleType.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            scaleTypeSwitchMap[VideoScaleType.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
