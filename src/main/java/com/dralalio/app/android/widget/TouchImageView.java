package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that zooms with a pinch or a double tap, pans and flings when zoomed in, and at
 * its smallest scale can be dragged to shrink it ({@link #setZoomEnabled}) or swiped vertically
 * ({@link #setSwipeEnabled}) to leave the page. The gesture work is done by
 * {@link TouchImageTouchListener}, {@link ScaleListener}, {@link TouchGestureListener},
 * {@link ZoomAnimator} and {@link FlingRunnable}.
 */
public class TouchImageView extends ImageView {

    final Context context;
    final Matrix matrix = new Matrix();
    final float[] matrixValues = new float[9];
    final Rect visibleRect = new Rect();
    TouchMode state = TouchMode.NONE;

    float currentZoom = 1f;
    float minScale = 1f;
    float maxScale = 3f;
    int viewWidth;
    int viewHeight;
    /** Size of the image at zoom 1, fitted into the view. */
    private float matchViewWidth;
    private float matchViewHeight;

    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    FlingRunnable fling;
    boolean gestureEnabled = true;
    boolean atMinScale = true;
    boolean scaleDragEnabled;
    boolean panDragEnabled;
    boolean dragScaling;
    float dragScale = 1f;
    float dragStartY;

    GestureDetector.OnDoubleTapListener doubleTapListener;
    OnTouchListener userTouchListener;
    OnFlingEndListener touchImageViewListener;
    ZoomStateListener zoomStateListener;
    OnZoomToggleListener zoomToggleListener;
    OnScaleStepListener scaleStepListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        super.setOnTouchListener(new TouchImageTouchListener(this));
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        userTouchListener = l;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener l) {
        doubleTapListener = l;
    }

    public void setOnTouchImageViewListener(OnFlingEndListener l) {
        touchImageViewListener = l;
    }

    public void setZoomStateListener(ZoomStateListener l) {
        zoomStateListener = l;
    }

    public void setOnZoomToggleListener(OnZoomToggleListener l) {
        zoomToggleListener = l;
    }

    public void setOnSwipeListener(OnScaleStepListener l) {
        scaleStepListener = l;
    }

    /** At the smallest scale a drag shrinks the image and reports to the ZoomStateListener. */
    public void setZoomEnabled(boolean enabled) {
        scaleDragEnabled = enabled;
    }

    /**
     * Sets the zoom the image rests at, relative to fitting it into the view (2 lets a 2:1 image
     * cover a square view), and shows the image at it.
     */
    public void setBaseScale(float scale) {
        minScale = scale;
        maxScale = Math.max(maxScale, scale);
        fitImageToView();
    }

    /** At the smallest scale a drag moves the image vertically and reports to the swipe listener. */
    public void setSwipeEnabled(boolean enabled) {
        panDragEnabled = enabled;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    void setState(TouchMode state) {
        this.state = state;
    }

    float getImageWidth() {
        return matchViewWidth * currentZoom;
    }

    public float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /**
     * Scales the drawable to fit the view, centred, at zoom 1.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = drawableWidth * scale;
        matchViewHeight = drawableHeight * scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        currentZoom = 1f;
        if (minScale != 1f) {
            matrix.postScale(minScale, minScale, viewWidth / 2f, viewHeight / 2f);
            currentZoom = minScale;
        }
        atMinScale = true;
        setImageMatrix(matrix);
    }

    /**
     * Keeps a larger image covering the view and a smaller one inside it.
     */
    void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixTransX = getFixTrans(transX, viewWidth, getImageWidth());
        float fixTransY = getFixTrans(transY, viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Like fixTrans, but centres an image smaller than the view on that axis.
     */
    void fixScaleTrans() {
        fixTrans();
        matrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * A drag moves the image only on an axis where it is larger than the view.
     */
    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Multiplies the zoom by deltaScale around the focus point. The zoom stays within minScale and
     * maxScale, or within 3/4 of minScale and 5/4 of maxScale when stretchImageToSuper is set (a
     * pinch may overshoot and is animated back when it ends).
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? 0.75f * minScale : minScale;
        float upperScale = stretchImageToSuper ? 1.25f * maxScale : maxScale;
        float origScale = currentZoom;
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /**
     * The drawable point under the view point x, y; clipped to the drawable if asked.
     */
    PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float origW = drawable == null ? 0 : drawable.getIntrinsicWidth();
        float origH = drawable == null ? 0 : drawable.getIntrinsicHeight();
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        float finalX = imageWidth == 0 ? 0 : ((x - matrixValues[Matrix.MTRANS_X]) * origW) / imageWidth;
        float finalY = imageHeight == 0 ? 0 : ((y - matrixValues[Matrix.MTRANS_Y]) * origH) / imageHeight;
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /**
     * The view point where the drawable point bx, by is shown.
     */
    PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float origW = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        float origH = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        float finalX = matrixValues[Matrix.MTRANS_X] + getImageWidth() * (bx / origW);
        float finalY = matrixValues[Matrix.MTRANS_Y] + getImageHeight() * (by / origH);
        return new PointF(finalX, finalY);
    }

    void compatPostOnAnimation(Runnable runnable) {
        postOnAnimation(runnable);
    }

    /**
     * Ends a drag at the smallest scale: the image goes back to its fitted place and size, and
     * the ZoomStateListener hears scale 1.
     */
    void restoreDrag(boolean animate) {
        dragScale = 1f;
        resetDrag();
        if (zoomStateListener != null) {
            zoomStateListener.onScaleAnimated(dragScale, animate);
        }
    }

    /**
     * Puts the image back to its fitted place and size at once.
     */
    void resetDrag() {
        fitImageToView();
    }
}
