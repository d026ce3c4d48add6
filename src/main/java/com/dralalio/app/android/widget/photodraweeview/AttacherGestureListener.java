/*
 * Gesture listener whose only override forwards long presses to the attacher's long-click
 * listener, passing the drawee view, which can be null once collected.
 */
package com.dralalio.app.android.widget.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class AttacherGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoViewAttacher attacher;

    AttacherGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        super.onLongPress(ev);

        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.getDraweeView());
        }
    }


}
