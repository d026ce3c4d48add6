package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import io.codetail.animation.RevealAnimator;

/**
 * using Codetail to implement Reveal Animation
 *
 */
public class CYZSRevealRelativeLayout extends CYZSRelativeLayout implements RevealAnimator {

    private final Rect clipRect = new Rect();
    private Path clipPath = new Path();

    private boolean revealing;
    private float revealRadius;
    private RevealInfo revealTarget;

    public CYZSRevealRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CYZSRevealRelativeLayout(Context context) {
        this(context, null);
    }

    public CYZSRevealRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onRevealAnimationStart() {
        revealing = true;
    }

    @Override
    public void onRevealAnimationEnd() {
        // Redraws the last clip area so the target child shows again without the circle clip. Cancel
        // ends a reveal the same way.
        revealing = false;
        invalidate(clipRect);
    }

    @Override
    public void onRevealAnimationCancel() {
        onRevealAnimationEnd();
    }

    @Override
    public void setRevealRadius(float radius) {
        revealRadius = radius;
        // attachRevealInfo must have been called first. The hit rect is in this layout's coordinates, so
        // only that area is redrawn.
        View v = revealTarget.getTarget();
        v.getHitRect(clipRect);
        invalidate(clipRect);
    }

    @Override
    public float getRevealRadius() {
        return revealRadius;
    }

    @Override
    public void attachRevealInfo(RevealInfo target) {
        revealTarget = target;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more;

        // Only the target child is clipped, and only while revealing; save and restoreToCount keep
        // the clip off later children.
        if (revealing && child == revealTarget.getTarget()) {
            final int saved = canvas.save();

            // One Path is reused every frame; addCircle centres the circle at the target's centre.
            clipPath.reset();
            clipPath.addCircle(revealTarget.centerX, revealTarget.centerY, revealRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);

            more = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(saved);
        } else {
            more = super.drawChild(canvas, child, drawingTime);
        }

        return more;
    }
}
