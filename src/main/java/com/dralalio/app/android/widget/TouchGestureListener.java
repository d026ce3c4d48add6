/*
 * Handles the TouchImageView gestures other than dragging and pinching. Single taps and double-tap
 * events go to the view's doubleTapListener when one is set. A long press performs the view's long
 * click. A fling cancels any running FlingRunnable and posts a new one, unless the image is at
 * minimum scale. A double tap in NONE mode animates the zoom between minScale and maxScale around
 * the tapped point.
 */
package com.dralalio.app.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

// The gesture listener used by the TouchImageView to handle all gesture supports,
// such as double tap, long press, fling actions.
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView imageView;

    TouchGestureListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    //点击按钮
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (imageView.doubleTapListener != null) {
            return imageView.doubleTapListener.onSingleTapConfirmed(e);
        } else {
            return imageView.performClick();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        imageView.performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (imageView.fling != null)
            imageView.fling.cancel();
        // At minimum scale the old fling is still cancelled, but no new one is started.
        if (imageView.atMinScale) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        imageView.fling = new FlingRunnable(imageView, (int) velocityX, (int) velocityY);
        imageView.compatPostOnAnimation(imageView.fling);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        boolean consumed = false;
        if (imageView.doubleTapListener != null)
            consumed = imageView.doubleTapListener.onDoubleTap(event);
        if (imageView.state == TouchMode.NONE) {
            // Only an exact minScale zooms in to maxScale; any other zoom, even one between the
            // bounds, zooms out to minScale.
            float targetZoom = (imageView.currentZoom == imageView.minScale) ? imageView.maxScale : imageView.minScale;

            if (imageView.zoomToggleListener != null)
                imageView.zoomToggleListener.onZoomToggled(targetZoom == imageView.minScale);

            if (targetZoom == imageView.maxScale)
                imageView.atMinScale = false;
            else
                imageView.atMinScale = true;

            ZoomAnimator doubleTapZoom = new ZoomAnimator(imageView, targetZoom, event.getX(), event.getY(), false);
            imageView.compatPostOnAnimation(doubleTapZoom);
            // Once the zoom animation is posted, the double tap counts as consumed whatever the
            // listener returned.
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (imageView.doubleTapListener != null) {
            return imageView.doubleTapListener.onDoubleTapEvent(e);
        } else {
            return false;
        }
    }

}
