package com.dralalio.app.android.widget.guide;

import android.view.View;

/**
 * A view shown beside the highlighted target of a guide step: which side of the target it sits on
 * ({@code anchor}), how it lines up along that side ({@code fitPosition}) and an extra offset in px.
 */
public class GuideHighlight {

    /** Left of the target. */
    public static final int ANCHOR_LEFT = 1;
    /** Above the target. */
    public static final int ANCHOR_TOP = 2;
    /** Right of the target. */
    public static final int ANCHOR_RIGHT = 3;
    /** Below the target. */
    public static final int ANCHOR_BOTTOM = 4;
    /** Centred over the target. */
    public static final int ANCHOR_OVER = 5;

    /** Lined up with the target's start (left or top) edge. */
    public static final int FIT_START = 16;
    /** Centred on the target. */
    public static final int FIT_CENTER = 32;
    /** Lined up with the target's end (right or bottom) edge. */
    public static final int FIT_END = 48;

    final View view;
    final int anchor;
    final int fitPosition;
    final int xOffset;
    final int yOffset;

    public GuideHighlight(View view, int anchor, int fitPosition, int xOffset, int yOffset) {
        this.view = view;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}
