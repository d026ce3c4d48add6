package com.dralalio.app.android.widget.video.ui;

/**
 * ScaleTypeSwitchMap reads ordinal() at load time, so the declaration order here does not fix its
 * case numbers.
 */
public enum VideoScaleType {
    CENTER_CROP,
    TOP,
    BOTTOM,
    FILL
}
