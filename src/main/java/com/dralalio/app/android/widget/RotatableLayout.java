/*
 * Draws its children rotated 10 degrees counterclockwise about its center. It maps each touch
 * point back through the inverse rotation, so a touch reaches the child drawn under it.
 * dispatchDraw stores the canvas matrix and its inverse, and dispatchTouchEvent reads that
 * inverse. Touches before the first draw therefore pass through unchanged, as the inverse is still
 * the identity.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RotatableLayout extends LinearLayout {

    private Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    private float[] touchPoint = new float[2];

    public RotatableLayout(Context context) {
        super(context);
    }

    public RotatableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.rotate(-10f, getWidth() / 2, getHeight() / 2);
        // Takes the canvas's full current matrix, rotation included, which the inverse below is
        // built from.
        matrix = canvas.getMatrix();
        matrix.invert(inverseMatrix);
        canvas.save();
        canvas.setMatrix(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float[] temps = touchPoint;
        temps[0] = ev.getX();
        temps[1] = ev.getY();
        // Maps the point in place, and then the event's own coordinates are overwritten before it
        // is passed on.
        inverseMatrix.mapPoints(temps);
        ev.setLocation(temps[0], temps[1]);
        return super.dispatchTouchEvent(ev);
    }
}
