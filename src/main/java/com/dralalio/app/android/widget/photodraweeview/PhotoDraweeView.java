/*
 * Fresco drawee view whose image can be zoomed and panned by a PhotoViewAttacher. The attacher
 * registers itself as this view's touch listener and keeps the transform in its supplementary
 * matrix. onDraw applies that matrix to the canvas before the normal drawee drawing. The attacher
 * is created on construction and recreated on attach if its weak view reference was cleared, and
 * its fling is cancelled on detach.
 */
package com.dralalio.app.android.widget.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private boolean applyMatrix = true;
    private Context context;
    private PhotoViewAttacher attacher;

    public PhotoDraweeView(Context context) {
        super(context);
        initAttacher(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttacher(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttacher(context);
    }

    protected void initAttacher(Context context) {
        this.context = context;
        // An attacher that still reaches a view is kept, so attaching again does not throw away
        // the current zoom.
        if (attacher == null || attacher.getDraweeView() == null) {
            attacher = new PhotoViewAttacher(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean superResult = super.onTouchEvent(event);
        return superResult;
    }

    /**
     * Draws the image through the attacher's zoom/pan matrix.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {

        // save and restoreToCount bracket the transform so it changes only this view's own
        // drawing.
        int saveCount = canvas.save();

        if (applyMatrix) {
            canvas.concat(attacher.getSuppMatrix());
        }

        super.onDraw(canvas);

        canvas.restoreToCount(saveCount);

    }

    @Override
    protected void onAttachedToWindow() {
        initAttacher(context);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attacher.cleanup();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // The View implementation is not called. Long presses reach the listener through the
        // attacher's gesture detector.
        attacher.setOnLongClickListener(l);
    }
}
