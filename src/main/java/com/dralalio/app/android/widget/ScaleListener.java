/*
 * Turns two-finger pinches into zoom on a TouchImageView. Starting a pinch cancels any
 * drag-to-scale in progress and puts the view in ZOOM mode. Each scale event then scales the image
 * by the detector's factor around the fingers' focus point. When the pinch ends, a zoom outside
 * [minScale, maxScale] is animated back to the nearest bound around the view centre by a
 * ZoomAnimator.
 */
package com.dralalio.app.android.widget;

import android.view.ScaleGestureDetector;

// ScaleListener detects user two finger scaling and scales image.
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView imageView;

    ScaleListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // A drag-to-scale may already be under way when the second finger lands. It is undone and
        // dragScale is reset to 1, so the pinch starts from normal scale.
        if (imageView.dragScaling) {
            imageView.atMinScale = false;
            imageView.dragScaling = false;
            imageView.resetDrag();
            imageView.dragScale = 1.0f;
            if (imageView.zoomStateListener != null)
                imageView.zoomStateListener.onScaleAnimated(imageView.dragScale, true);
        }
        imageView.setState(TouchMode.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        imageView.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (imageView.touchImageViewListener != null) {
            imageView.touchImageViewListener.onFlingEnd();
        }
        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        imageView.setState(TouchMode.NONE); //reset in case it was left in state DRAG
        float targetZoom = imageView.currentZoom;
        imageView.atMinScale = false;
        boolean performZoom = false;
        // Example with minScale 1 and maxScale 3: a currentZoom of 3.4 gives target 3, and 0.7
        // gives target 1 and marks atMinScale. Any zoom within range leaves performZoom false, so
        // no animation is posted.
        if (imageView.currentZoom > imageView.maxScale) {
            targetZoom = imageView.maxScale;
            performZoom = true;
        } else if (imageView.currentZoom < imageView.minScale) {
            targetZoom = imageView.minScale;
            imageView.atMinScale = true;
            performZoom = true;
        }

        // This listener is told at every pinch end, even when no animation follows. The flag is
        // true only when the target equals minScale.
        if (imageView.zoomToggleListener != null)
            imageView.zoomToggleListener.onZoomToggled(targetZoom == imageView.minScale);

        if (performZoom) {
            ZoomAnimator zoomAnimator = new ZoomAnimator(imageView, targetZoom, imageView.viewWidth / 2, imageView.viewHeight / 2, true);
            imageView.compatPostOnAnimation(zoomAnimator);
        }
    }
}
