package com.dralalio.app.android.widget.guide;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of one guide step: the target to highlight, the dim mask and the views
 * shown beside the target; {@link #create()} makes the step.
 */
public class GuideBuilder {

    /** Highlight drawn as a rounded rectangle. */
    public static final int STYLE_ROUND_RECT = 0;
    /** Highlight drawn as a circle. */
    public static final int STYLE_CIRCLE = 1;

    View targetView;
    int alpha = 150;
    int highlightStyle = STYLE_ROUND_RECT;
    int highlightCorner;
    final Rect highlightPadding = new Rect();
    boolean overlayTarget;
    boolean outsideTouchable;
    GuideCallback visibilityListener;
    final List<GuideHighlight> highlights = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Alpha (0-255) of the black mask. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** {@link #STYLE_ROUND_RECT} or {@link #STYLE_CIRCLE}. */
    public GuideBuilder setHighlightStyle(int style) {
        this.highlightStyle = style;
        return this;
    }

    /** Corner radius in px of a rounded-rectangle highlight. */
    public GuideBuilder setHighlightCorner(int corner) {
        this.highlightCorner = corner;
        return this;
    }

    /** Space in px added around the target on each side. */
    public GuideBuilder setHighlightPadding(Rect padding) {
        this.highlightPadding.set(padding);
        return this;
    }

    /** True: the mask covers the target too, so the target gets no touches. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** True: touches on the mask go through to the screen below and leave the guide up. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setVisibilityListener(GuideCallback listener) {
        this.visibilityListener = listener;
        return this;
    }

    public GuideBuilder addHighlight(GuideHighlight highlight) {
        highlights.add(highlight);
        return this;
    }

    public GuideStep create() {
        return new GuideStep(this);
    }
}
