/*
 * One frame of an animated zoom that reschedules itself on the next animation frame until the zoom
 * duration has passed, or stops once the view is gone. Each run works out the scale the animation
 * should have reached by now. It then applies only its ratio to the attacher's current scale
 * through onScale, around a fixed focal point.
 */
package com.dralalio.app.android.widget.photodraweeview;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

class AnimatedZoomRunnable implements Runnable {

    final PhotoViewAttacher attacher;
    private final float focalX, focalY;
    private final long startTime;
    private final float zoomStart, zoomEnd;

    public AnimatedZoomRunnable(PhotoViewAttacher attacher, final float currentZoom, final float targetZoom, final float focalX, final float focalY) {
        this.attacher = attacher;

        this.focalX = focalX;
        this.focalY = focalY;
        this.startTime = System.currentTimeMillis();
        this.zoomStart = currentZoom;
        this.zoomEnd = targetZoom;
    }

    @Override
    public void run() {
        DraweeView<GenericDraweeHierarchy> draweeView = attacher.getDraweeView();
        if (null != draweeView) {
            float t = getInterpolatedProgress();
            float scale = zoomStart + (zoomEnd - zoomStart) * t;
            // A ratio is used rather than an absolute scale because onScale post-multiplies the
            // matrix. For example, start 1, end 3 and t 0.5 give 2, and at a current scale of 1.5
            // the factor is about 1.33.
            float deltaScale = scale / attacher.getScale();

            attacher.onScale(deltaScale, focalX, focalY);

            if (t < 1f) {
                attacher.postOnAnimationCompat(draweeView, this);
            }
        }
    }

    private float getInterpolatedProgress() {
        // Elapsed time divided by zoomDuration, clamped to 1 before interpolation. For example,
        // 100 ms of 200 gives 0.5, which the accelerate-decelerate curve keeps at 0.5.
        float t = (System.currentTimeMillis() - startTime) * 1f / attacher.zoomDuration;
        t = Math.min(1f, t);
        t = attacher.interpolator.getInterpolation(t);
        return t;
    }
}
