package com.dralalio.app.android.widget;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

// We use this class to animate double tap to zoom actions.
class ZoomAnimator implements Runnable {
    final TouchImageView imageView;
    private final float targetScale;
    private final float startScale;
    private final long startTime;
    private final float targetX;
    private final float targetY;
    // Time interpolator used to calculate what the scale should be for any
    // given time during the zoom animation.
    private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean stretchToFit;
    private PointF startPoint;
    private PointF endPoint;

    /**
     * The bitmap point under focusX/focusY stays fixed and glides to the view centre while
     * zooming. ANIMATE_ZOOM is set at once, so the touch listener ignores drags until it ends.
     */
    ZoomAnimator(TouchImageView imageView, float targetScale, float focusX, float focusY, boolean stretchImageToSuper) {
        this.imageView = imageView;

        imageView.setState(TouchMode.ANIMATE_ZOOM);

        // Setup target zoom and translate coordinates.
        startTime = System.currentTimeMillis();
        this.startScale = imageView.currentZoom;
        this.targetScale = targetScale;

        this.stretchToFit = stretchImageToSuper;

        PointF pointBefore = imageView.transformCoordTouchToBitmap(focusX, focusY, false);

        this.targetX = pointBefore.x;
        this.targetY = pointBefore.y;

        // Calculate real start and real end point.
        startPoint = imageView.transformCoordBitmapToTouch(targetX, targetY);
        endPoint = new PointF(imageView.viewWidth / 2, imageView.viewHeight / 2);
    }

    @Override
    public void run() {
        // Calculate the next translation and scale.
        float delta = getInterpolatedProgress();
        // Gives a factor relative to the current zoom, because scaleImage is applied on top of
        // what is already there.
        double scale = computeScale(delta);

        imageView.scaleImage(scale, targetX, targetY, stretchToFit);

        interpolateTranslate(delta);
        imageView.fixScaleTrans();
        imageView.setImageMatrix(imageView.matrix);

        // The listener is notified on every frame, not only when the zoom ends.
        if (imageView.touchImageViewListener != null) {
            imageView.touchImageViewListener.onFlingEnd();
        }

        // We haven't hit our target scale yet, so post ourselves
        // again.
        if (delta < 1f) {
            imageView.compatPostOnAnimation(this);
        } else {
            // Finally, update the UI to represent the state.
            imageView.setState(TouchMode.NONE);
        }
    }

    /**
     * imageview画布的偏移模拟point的偏移
     */
    private void interpolateTranslate(float delta) {
        // Moves the focus point in a straight line from startPoint to endPoint. The correction is
        // measured after this frame's scaling has shifted it.
        float x = startPoint.x + (endPoint.x - startPoint.x) * delta;
        float y = startPoint.y + (endPoint.y - startPoint.y) * delta;
        PointF point = imageView.transformCoordBitmapToTouch(targetX, targetY);
        imageView.matrix.postTranslate(x - point.x, y - point.y);
    }

    private float getInterpolatedProgress() {
        // The animation lasts 500 ms. t is clamped to 1 so the last frame lands exactly on
        // targetScale and the loop stops.
        float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / 500.0F);
        float delta = interpolator.getInterpolation(t);
        return delta;
    }

    /**
     * Example: start 1, target 3 and delta 0.5 give an absolute zoom of 2. With currentZoom at
     * 1.5, the factor returned is about 1.33.
     */
    private double computeScale(float delta) {
        return (double) (startScale + (targetScale - startScale) * delta) / imageView.currentZoom;
    }

}
