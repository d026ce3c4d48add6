/*
 * Processes every touch event of a TouchImageView. When gestures are enabled, the event first goes
 * to the scale and gesture detectors, which may change the view's state. Only in NONE, DRAG or
 * FLING mode does the listener then handle dragging itself. At normal zoom a drag pans the image.
 * At minimum scale a drag either shrinks the image or pans it vertically, and on release the
 * result either goes to a listener or the image is restored. The matrix is then applied, and every
 * event is reported as handled.
 */
package com.dralalio.app.android.widget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageTouchListener implements View.OnTouchListener {
    final TouchImageView imageView;
    /**
     * lastPoint holds the previous event's position; each move works from the difference to it and
     * then overwrites it.
     */
    private PointF lastPoint;

    TouchImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
        this.lastPoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.gestureEnabled) {
            imageView.scaleDetector.onTouchEvent(event);
            imageView.gestureDetector.onTouchEvent(event);
        }

        PointF current = new PointF(event.getX(), event.getY());

        // In any other mode, such as ZOOM or ANIMATE_ZOOM, the event only reaches the detectors
        // and the listeners below.
        if (imageView.state == TouchMode.NONE
                || imageView.state == TouchMode.DRAG
                || imageView.state == TouchMode.FLING) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastPoint.set(current);
                    if (imageView.fling != null)
                        imageView.fling.cancel(); //停止在哪个运动
                    imageView.setState(TouchMode.DRAG);
                    // dragStartY is the reference point for drag-to-scale: a finger above it snaps
                    // the drag scale back to 1.
                    imageView.dragStartY = lastPoint.y;
                    imageView.matrix.getValues(imageView.matrixValues);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Moves in NONE or FLING mode are ignored and leave lastPoint unchanged.
                    if (imageView.state == TouchMode.DRAG) {
                        float deltaX = current.x - lastPoint.x; // x difference
                        float deltaY = current.y - lastPoint.y; // y difference
                        if (!imageView.atMinScale) {
                            // Each delta goes through getFixDragTrans with the view and image size
                            // on its axis, and fixTrans then corrects the matrix translation.
                            float fixTransX = imageView.getFixDragTrans(deltaX, imageView.viewWidth, imageView.getImageWidth());
                            float fixTransY = imageView.getFixDragTrans(deltaY, imageView.viewHeight, imageView.getImageHeight());
                            imageView.matrix.postTranslate(fixTransX, fixTransY);  //位移
                            imageView.fixTrans();
                        } else {
                            if (imageView.scaleDragEnabled) {
                                imageView.dragScaling = true;
                                imageView.matrix.getValues(imageView.matrixValues);
                                imageView.getGlobalVisibleRect(imageView.visibleRect);
                                // focusX and focusY start as the drawn image size (bounds times
                                // matrix scale). They then become the screen centre of that image:
                                // the visible rect origin, plus the centring margin, plus half the
                                // size. Example: a view 1000 wide, an image drawn 600 wide and
                                // left 0 give 0 + 200 + 0.5 + 300 = 500.5.
                                float focusX = imageView.getDrawable().getBounds().width() * imageView.matrixValues[Matrix.MSCALE_X];
                                float focusY = imageView.getDrawable().getBounds().height() * imageView.matrixValues[Matrix.MSCALE_Y];
                                focusX = imageView.visibleRect.left + (imageView.viewWidth - focusX) / 2 + 0.5f + focusX / 2;
                                focusY = imageView.visibleRect.top + (imageView.viewHeight - focusY) / 2 + 0.5f + focusY / 2;

                                float mDragScale = imageView.dragScale;
                                // The ratio of the previous y to the current y shrinks the scale
                                // as the finger moves down. For example, moving from y 400 to y
                                // 500 multiplies dragScale by 0.8.
                                mDragScale = mDragScale * (lastPoint.y / current.y);
                                // The scale is capped at 1, and a finger above the drag start
                                // resets it to 1; postScale(1, 1) leaves the matrix as it is.
                                if (mDragScale > 1 || current.y < imageView.dragStartY) {
                                    mDragScale = 1f;
                                    imageView.matrix.postScale(1f, 1f);
                                } else {
                                    imageView.matrix.postScale((lastPoint.y / current.y), (lastPoint.y / current.y), focusX, focusY);
                                    if (imageView.zoomStateListener != null)
                                        imageView.zoomStateListener.onStateChanged(mDragScale < 0.9f);
                                }
                                imageView.dragScale = mDragScale;

                                if (imageView.zoomStateListener != null)
                                    imageView.zoomStateListener.onScaleAnimated(imageView.dragScale, true);

                                imageView.matrix.postTranslate(deltaX, deltaY); //位移

                            } else if (imageView.panDragEnabled) {
                                imageView.dragScaling = true;
                                // Pan-drag works only with one finger and moves the image
                                // vertically. The listener gets the y-ratio scale clamped to 1
                                // when it is above 1 or below 0, together with the raw value.
                                if (event.getPointerCount() == 1) {
                                    float mDragScale = imageView.dragScale;
                                    mDragScale = mDragScale * (lastPoint.y / current.y);
                                    imageView.matrix.postTranslate(0, deltaY);
                                    if (imageView.scaleStepListener != null)
                                        imageView.scaleStepListener.onPanChanged(mDragScale > 1 || mDragScale < 0 ? 1.0f : mDragScale, mDragScale);
                                    imageView.dragScale = mDragScale;
                                }
                            }
                        }
                        //记录上一点touch
                        lastPoint.set(current.x, current.y);
                    }

                    break;
                // UP, POINTER_UP and CANCEL all end the gesture; a cancelled one only puts the
                // image back.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release in scale-drag mode, a dragScale below 0.8 is reported to
                    // onScaleChanged; otherwise the image is restored. In pan-drag mode, a
                    // dragScale of 0.9 or less is reported to onScaleStep. Example: 0.85 restores
                    // the image in scale mode but is reported in pan mode.
                    if (imageView.dragScaling) {
                        imageView.dragScaling = false;
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            imageView.restoreDrag(imageView.dragScale != 1.0f);
                        } else if (imageView.scaleDragEnabled) {
                            if (imageView.dragScale < 0.8f) {
                                if (imageView.zoomStateListener != null) imageView.zoomStateListener.onScaleChanged(imageView.dragScale);
                            } else {
                                imageView.restoreDrag(imageView.dragScale != 1.0f);
                            }
                        } else if (imageView.panDragEnabled) {
                            if (imageView.dragScale <= 0.9f) {
                                if (imageView.scaleStepListener != null)
                                    imageView.scaleStepListener.onScaleStep(imageView.dragScale);
                            } else {
                                imageView.restoreDrag(imageView.dragScale != 1.0f);
                            }
                        }
                    }
                    // Every gesture end returns the view to NONE, including a plain tap that never
                    // became a drag.
                    imageView.setState(TouchMode.NONE);
                    break;
            }
        }
        imageView.setImageMatrix(imageView.matrix);

        // User-defined OnTouchListener
        if (imageView.userTouchListener != null) {
            imageView.userTouchListener.onTouch(v, event);
        }

        // OnTouchImageViewListener is set: TouchImageView dragged by user.
        if (imageView.touchImageViewListener != null) {
            // onFlingEnd is called on every touch event, not only when a fling ends.
            imageView.touchImageViewListener.onFlingEnd();
        }

        // indicate event was handled
        return true;
    }
}
