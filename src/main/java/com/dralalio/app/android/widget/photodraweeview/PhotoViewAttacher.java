/*
 * Turns touch input on a drawee view into zoom, pan and fling changes of one supplementary matrix
 * that the view draws through. onTouch feeds every event to a scale/drag detector, which calls
 * back onScale, onDrag, onScaleEnd and onFling, and to a gesture detector for long press and
 * double tap. After a matrix change, checkMatrixBounds centres or clamps the image and records
 * which edges it touches. onDrag uses those edges to decide whether the parent may take over the
 * scroll. The view is held weakly, so the paths that need it check it for null first.
 */
package com.dralalio.app.android.widget.photodraweeview;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/**
 * The component of {@link PhotoDraweeView} which does the work allowing for
 * zooming, scaling, panning, etc.
 */
public class PhotoViewAttacher implements ScaleDragListener, View.OnTouchListener {

    /**
     * The current fling, cancelled on each new touch down and on cleanup.
     */
    private FlingRunnable flingRunner;
    /**
     * Weak so this object does not keep the view alive; getDraweeView returns null after
     * collection.
     */
    private WeakReference<DraweeView<GenericDraweeHierarchy>> viewRef;
    private GestureDetectorCompat gestureDetector;
    private ScaleDragGestureDetector scaleDragDetector;
    View.OnLongClickListener longClickListener;
    private PhotoGestureListener doubleTapListener;
    private OnViewTapListener matrixChangeListener;
    private OnScaleChangeListener scaleListener;
    private OnPhotoTapListener swipeListener;

    /**
     * setScale ignores targets outside these bounds. onScale grows the image only while it is
     * below maxScale, and onScaleEnd animates back up to minScale.
     */
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;

    /**
     * onTouch sets this when an event neither started nor continued a scale or drag, and onDrag
     * then keeps the parent from intercepting.
     */
    private boolean blocked = false;
    /**
     * Gates the downward swipe in onTouch; onScaleEnd sets it only when a gesture ended at a scale
     * of exactly 1.
     */
    private boolean swipeEnabled = true;
    private boolean allowParentIntercept = true;

    /**
     * Axis that onDrag checks against the edges: 0 is horizontal and 1 is vertical.
     */
    private int scrollAxis = 0;

    /**
     * Vertical edge reached by the image: 0 top, 1 bottom, 2 both, -1 neither.
     */
    private int verticalEdge = 2;

    /**
     * Horizontal edge reached by the image: 0 left, 1 right, 2 both, -1 neither.
     */
    private int horizontalEdge = 2;

    private final float[] matrixValues = new float[9];
    /**
     * Length of an AnimatedZoomRunnable in milliseconds. It is package-private, like the
     * interpolator, so the runnable can read it.
     */
    long zoomDuration = 200L;
    final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    final Matrix suppMatrix = new Matrix();
    /**
     * getDisplayRect reuses and returns this rect, so each call overwrites the rect an earlier
     * caller received.
     */
    private final RectF displayRect = new RectF();

    /**
     * -1 means unknown; getDisplayRect returns null while both are -1.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;

    /**
     * Pointer position at the last ACTION_DOWN, used as the origin for swipe distances.
     */
    private PointF lastTouchPoint = new PointF();

    public PhotoViewAttacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        viewRef = new WeakReference<DraweeView<GenericDraweeHierarchy>>(draweeView);

        // FIT_CENTER sets the base placement of the image, and suppMatrix is applied on top of it.
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        // This replaces any touch listener set on the view earlier.
        draweeView.setOnTouchListener(this);

        scaleDragDetector = new ScaleDragGestureDetector(draweeView.getContext(), this);

        gestureDetector = new GestureDetectorCompat(draweeView.getContext(), new AttacherGestureListener(this));

        // Double taps go to a PhotoGestureListener created here, the same one onTouch asks whether
        // zoom is enabled.
        doubleTapListener = new PhotoGestureListener(this);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);

    }

    @Nullable
    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return viewRef.get();
    }

    /**
     * Returns the min scale
     */
    public float getMinScale() {
        return minScale;
    }

    /**
     * Returns the mid scale
     */
    public float getMidScale() {
        return midScale;
    }

    /**
     * Returns the max scale
     */
    public float getMaxScale() {
        return maxScale;
    }

    /**
     * Returns the current scale value
     *
     * @return float - current scale value
     */
    public float getScale() {
        // Length of the matrix's first column, so a rotation does not change the result; for a
        // pure scale of 2 this is sqrt(2² + 0²) = 2.
        return (float) Math.sqrt((float) Math.pow(getValue(suppMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getValue(suppMatrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Set the new scale value
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        if (null != draweeView) {
            // Out-of-range targets are ignored, not clamped.
            if (scale < minScale || scale > maxScale) {
                return;
            }
            if (animate) {
                draweeView.post(new AnimatedZoomRunnable(this, getScale(), scale, focalX, focalY));
            } else {
                // Matrix.setScale replaces the whole matrix and drops any translation;
                // checkAndInvalidate then centres or clamps the image.
                suppMatrix.setScale(scale, scale, focalX, focalY);
                checkAndInvalidate();
            }
        }
    }

    /**
     * Set a long click listener
     *
     * @param listener OnLongClickListener - long-click listener
     */
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Returns a ViewTap listener if it exists, otherwise null;
     *
     * @return OnViewTapListener - view tap listener
     */
    public OnViewTapListener getMatrixChangeListener() {
        return matrixChangeListener;
    }

    /**
     * Returns a Swipe listener if it exists, otherwise null;
     *
     * @return OnPhotoTapListener - swipe listener
     */
    public OnPhotoTapListener getSwipeListener() {
        return swipeListener;
    }

    public void setSwipeListener(OnPhotoTapListener listener) {
        this.swipeListener = listener;
    }

    private int getViewWidth() {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        return null == draweeView ? 0 : draweeView.getWidth() - draweeView.getPaddingLeft() - draweeView.getPaddingRight();
    }

    private int getViewHeight() {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        return null == draweeView ? 0 : draweeView.getHeight() - draweeView.getPaddingTop() - draweeView.getPaddingBottom();
    }

    private float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    public Matrix getSuppMatrix() {
        // Returns the live matrix, not a copy, so callers that change it change what is drawn.
        return suppMatrix;
    }

    /**
     * Keeps the matrix in bounds and returns the resulting display rect, or null if unknown
     */
    public RectF getDisplayRect() {
        // The bounds check runs first, so reading the rect can also shift the matrix.
        checkMatrixBounds();
        return getDisplayRect(getSuppMatrix());
    }

    /**
     * Helper method that simply checks the Matrix, and then displays the result
     */
    public void checkAndInvalidate() {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        if (null != draweeView) {
            // Redraws only when a display rect existed to check.
            if (checkMatrixBounds()) {
                draweeView.invalidate();
            }
        }
    }

    /**
     * Helper method that make sure the drawable view position in bounds
     *
     * @return false if the display rect is unknown, true otherwise
     */
    public boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getSuppMatrix());
        if (rect == null) {
            return false;
        }

        final float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;

        final int viewHeight = getViewHeight();

        // On each axis, content smaller than the view is centred; otherwise a gap on either side
        // is closed. For example, view height 1000 and image height 600 at top 100 give deltaY =
        // (1000 - 600) / 2 - 100 = 100.
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
            verticalEdge = 2;
        } else if (rect.top > 0) {
            // The image is taller than the view with a gap above it; for example, top 50 shifts it
            // up by 50 and marks the top edge as reached.
            deltaY = -rect.top;
            verticalEdge = 0;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
            verticalEdge = 1;
        } else {
            // The image covers the view vertically, so no edge is reached and no shift is needed.
            verticalEdge = -1;
        }

        final int viewWidth = getViewWidth();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            horizontalEdge = 2;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            horizontalEdge = 0;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            horizontalEdge = 1;
        } else {
            horizontalEdge = -1;
        }

        // Finally actually translate the matrix
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private RectF getDisplayRect(Matrix matrix) {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        RectF displayRect = null;

        if (null != draweeView) {
            // Needs a known image size. The hierarchy then writes the actual image bounds into the
            // rect, and the matrix maps it into view coordinates.
            if (imageWidth != -1 || imageHeight != -1) {
                displayRect = this.displayRect;
                displayRect.set(0, 0, imageWidth, imageHeight);
                draweeView.getHierarchy().getActualImageBounds(displayRect);
                matrix.mapRect(displayRect);
            }
        }

        return displayRect;
    }

    /**
     * Calculate Zoom to min scale
     */
    private void zoomToMinScale() {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        if (null != draweeView) {
            // Only scales below minScale are corrected, animated around the display rect's centre.
            // getDisplayRect clamps the matrix first, and with no rect nothing is posted.
            if (getScale() < minScale) {
                RectF rect = getDisplayRect();
                if (null != rect) {
                    draweeView.post(new AnimatedZoomRunnable(this, getScale(), minScale,
                        rect.centerX(), rect.centerY()));
                }
            }
        }
    }


    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Zooming in stops once the scale reaches maxScale, but a factor below 1 always goes
        // through, and minScale is restored only in onScaleEnd. For example, at scale 3 a factor
        // of 1.1 is dropped while 0.9 is applied.
        if ((getScale() < maxScale || scaleFactor < 1f)) {

            if (scaleListener != null) {
                scaleListener.onScaleChange(scaleFactor, focusX, focusY);
            }

            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndInvalidate();
        }
    }

    @Override
    public void onScaleEnd(float scale) {
        // This is an exact float comparison, so any end scale other than 1f turns the swipe off.
        if (scale == 1f) {
            swipeEnabled = true;
        } else {
            swipeEnabled = false;
        }
        zoomToMinScale();
    }

    @Override
    public void onDrag(float dx, float dy) {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        if (null != draweeView) {
            if (!scaleDragDetector.isScaling()) {
                suppMatrix.postTranslate(dx, dy);
                checkAndInvalidate();

                ViewParent parent = draweeView.getParent();

                if (null != parent) {
                    // The parent may only take over when the image already sits at the edge it is dragged away from
                    if (!allowParentIntercept || scaleDragDetector.isScaling() || blocked) {
                        // If no branch matches, the earlier request from ACTION_DOWN stays in
                        // force. For example, with scrollAxis 0 and the image at its left edge
                        // (0), a drag of dx 5 lets the parent scroll, while dx -5 changes nothing.
                        parent.requestDisallowInterceptTouchEvent(true);
                    } else if (scrollAxis == 0 && (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1f) || (horizontalEdge == 1 && dx <= -1f))) {
                        //Horizontal scrolling
                        parent.requestDisallowInterceptTouchEvent(false);
                    } else if (scrollAxis == 1 && (verticalEdge == 2 || (verticalEdge == 0 && dy >= 1f) || (verticalEdge == 1 && dy <= -1f))) {
                        //Vertical scrolling
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        DraweeView<GenericDraweeHierarchy> draweeView = getDraweeView();
        if (null != draweeView) {
            // A new runner is made for each fling, and its handle is kept so the next touch down
            // can cancel it.
            flingRunner = new FlingRunnable(this, draweeView.getContext());
            flingRunner.fling(getViewWidth(), getViewHeight(), (int) velocityX, (int) velocityY);
            draweeView.post(flingRunner);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = false;
        final int action = MotionEventCompat.getActionMasked(ev);
        PointF currentTouch = new PointF(ev.getX(), ev.getY());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPoint.set(currentTouch);
                ViewParent parent = v.getParent();
                if (parent != null) {
                    // Claims the gesture on touch down. UP or CANCEL releases it, and onDrag may
                    // release it earlier at an edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                cancelFling();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Single-finger downward swipe while not zoomed
                if (swipeEnabled && ev.getPointerCount() == 1 && swipeListener != null && doubleTapListener.isZoomEnabled()) {
                    // Distances are measured from the ACTION_DOWN point, not the previous move, so
                    // once past the threshold the listener can be called on each further move. For
                    // example, down at (100, 100) and a move to (110, 140) give dy 40 > 30 and
                    // |dx| 10 < 40, which fires.
                    float distanceX = currentTouch.x - lastTouchPoint.x;
                    float distanceY = currentTouch.y - lastTouchPoint.y;

                    if (distanceY > 30f && Math.abs(distanceX) < distanceY) {
                        swipeListener.onPhotoTap(v, currentTouch.x, currentTouch.y);
                    }
                }
                break;
        }

        // Scaling and dragging are sampled before and after the detector consumes the event, to
        // tell whether this event took part in either gesture.
        boolean wasScaling = scaleDragDetector.isScaling();
        boolean wasDragging = scaleDragDetector.isDragging();

        handled = scaleDragDetector.onTouchEvent(ev);

        boolean didntScale = !wasScaling && !scaleDragDetector.isScaling();
        boolean didntDrag = !wasDragging && !scaleDragDetector.isDragging();

        blocked = (didntScale && didntDrag);

        // The event counts as handled if either detector used it.
        if (!gestureDetector.onTouchEvent(ev)) {
            return handled;
        }
        return true;
    }

    private void cancelFling() {
        if (flingRunner != null) {
            flingRunner.cancel();
            flingRunner = null;
        }
    }

    void postOnAnimationCompat(View view, Runnable r) {
        // postOnAnimation runs the runnable on the next animation frame; older platforms get a
        // fixed 16 ms delay instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(r);
        } else {
            view.postDelayed(r, 16);
        }
    }

    /**
     * Called from PhotoDraweeView.onDetachedFromWindow; it only stops a running fling.
     */
    protected void cleanup() {
        cancelFling();
    }

}
