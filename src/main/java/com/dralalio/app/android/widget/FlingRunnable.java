/*
 * Carries out a fling on a TouchImageView's image. The constructor reads the current translation
 * from the view's matrix, works out how far the image may travel on each axis, and starts a
 * FlingScroller with the given velocity. Each run takes the scroller's new position and applies
 * only the difference since the previous frame to the shared matrix. It then lets fixTrans correct
 * the result and reposts itself on the animation queue. Once run sees the scroller finished it
 * drops it, and from then on cancel does nothing.
 */
package com.dralalio.app.android.widget;

import android.graphics.Matrix;

// A class that does fling gestures
class FlingRunnable implements Runnable {

    final TouchImageView imageView;
    FlingScroller scroller;
    int lastX;
    int lastY;

    FlingRunnable(TouchImageView imageView, int velocityX, int velocityY) {
        this.imageView = imageView;

        imageView.setState(TouchMode.FLING);

        scroller = new FlingScroller(imageView, imageView.context);

        imageView.matrix.getValues(imageView.matrixValues);
        int startX = (int) imageView.matrixValues[Matrix.MTRANS_X];
        int startY = (int) imageView.matrixValues[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;
        // When the scaled image is wider than the view, the translation may range from viewWidth
        // minus imageWidth up to 0; for example, image 1500 and view 1000 give [-500, 0].
        // Otherwise both bounds equal startX, so there is no horizontal travel.
        if (imageView.getImageWidth() > imageView.viewWidth) {
            minX = imageView.viewWidth - (int) imageView.getImageWidth();
            maxX = 0;
        } else {
            maxX = startX;
            minX = startX;
        }
        if (imageView.getImageHeight() > imageView.viewHeight) {
            minY = imageView.viewHeight - (int) imageView.getImageHeight();
            maxY = 0;
        } else {
            maxY = startY;
            minY = startY;
        }

        scroller.fling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);
        // lastX and lastY hold the previous scroller position, so that run can post deltas to the
        // matrix instead of absolute positions.
        lastX = startX;
        lastY = startY;
    }

    public void cancel() {
        if (scroller == null) {
            return;
        }

        imageView.setState(TouchMode.NONE);
        scroller.forceFinished(true);
    }

    @Override
    public void run() {
        if (imageView.touchImageViewListener != null) {
            imageView.touchImageViewListener.onFlingEnd();
        }

        if (scroller.isFinished()) {
            scroller = null;
            return;
        }

        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            imageView.matrix.postTranslate(transX, transY);
            imageView.fixTrans();
            imageView.setImageMatrix(imageView.matrix);
            imageView.compatPostOnAnimation(this);
        }
    }
}
