package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of zoomable images: while the current page's {@link TouchImageView} is zoomed in and
 * can still pan in the drag's direction, the drag goes to the image instead of turning the page.
 */
public class ZoomViewPager extends ViewPager {

    private TouchImageView currentImageView;
    private float lastX;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image on the page now shown. */
    public void setCurrentImageView(TouchImageView imageView) {
        currentImageView = imageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - lastX;
            lastX = ev.getX();
            if (imageCanPan(dx)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Whether the zoomed image has more to show on the side a drag of dx pixels pulls in. */
    private boolean imageCanPan(float dx) {
        TouchImageView image = currentImageView;
        if (image == null || image.atMinScale || dx == 0) {
            return false;
        }
        image.matrix.getValues(image.matrixValues);
        float transX = image.matrixValues[Matrix.MTRANS_X];
        float imageWidth = image.getImageWidth();
        if (imageWidth <= image.viewWidth) {
            return false;
        }
        return dx > 0 ? transX < -1 : transX + imageWidth > image.viewWidth + 1;
    }
}
