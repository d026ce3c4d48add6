/*
 * Draws a full-screen dim mask with a hole cut around the step's target, and places each highlight
 * view beside that hole. onLayout recomputes the hole from window locations. dispatchDraw and
 * onTouchEvent then read that same hole to cut the mask and to decide where touches go. Before the
 * first layout the hole is empty, so the mask is drawn solid.
 */
package com.dralalio.app.android.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view of a shown {@link GuideStep}: draws the mask with its hole and lays the highlight views
 * out around the target.
 */
class GuideMaskView extends FrameLayout {

    private final GuideStep step;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    GuideMaskView(Context context, GuideStep step) {
        super(context);
        this.step = step;
        setWillNotDraw(false);
        // The colour is black with the builder's alpha. It is read once here, so changing the
        // builder later leaves a shown mask unchanged.
        paint.setColor(Color.argb(step.config.alpha, 0, 0, 0));
    }

    /** Target rect in this view's coordinates, padding added; empty without a target. */
    private void updateHole() {
        View target = step.config.targetView;
        if (target == null) {
            hole.setEmpty();
            return;
        }
        // Both locations are window coordinates, so subtracting this view's origin moves the
        // target into this view's coordinates. For example, with the mask at (0,75), the target at
        // (20,275) and padding 8 on each side, the hole's left is 12 and its top is 192.
        getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        target.getLocationInWindow(location);
        Rect padding = step.config.highlightPadding;
        hole.set(location[0] - x - padding.left, location[1] - y - padding.top,
                location[0] - x + target.getWidth() + padding.right,
                location[1] - y + target.getHeight() + padding.bottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateHole();
        for (GuideHighlight highlight : step.config.highlights) {
            View child = highlight.view;
            // Highlight views that no longer belong to this mask are skipped, because laying them
            // out here would fight their real parent.
            if (child.getParent() != this) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float l;
            float t;
            // Side anchors put the child just outside that edge of the hole. Any anchor value not
            // listed falls through to ANCHOR_TOP.
            switch (highlight.anchor) {
                case GuideHighlight.ANCHOR_LEFT:
                    l = hole.left - w;
                    t = alignVertical(highlight.fitPosition, h);
                    break;
                case GuideHighlight.ANCHOR_RIGHT:
                    l = hole.right;
                    t = alignVertical(highlight.fitPosition, h);
                    break;
                case GuideHighlight.ANCHOR_BOTTOM:
                    l = alignHorizontal(highlight.fitPosition, w);
                    t = hole.bottom;
                    break;
                case GuideHighlight.ANCHOR_OVER:
                    l = hole.centerX() - w / 2f;
                    t = hole.centerY() - h / 2f;
                    break;
                case GuideHighlight.ANCHOR_TOP:
                default:
                    l = alignHorizontal(highlight.fitPosition, w);
                    t = hole.top - h;
                    break;
            }
            // Offsets are added after rounding. The child keeps its measured size, so nothing is
            // clipped to the screen.
            int cl = Math.round(l) + highlight.xOffset;
            int ct = Math.round(t) + highlight.yOffset;
            child.layout(cl, ct, cl + w, ct + h);
        }
    }

    private float alignHorizontal(int fit, int width) {
        if (fit == GuideHighlight.FIT_START) {
            return hole.left;
        } else if (fit == GuideHighlight.FIT_END) {
            return hole.right - width;
        }
        // Any fit other than FIT_START or FIT_END, FIT_CENTER included, centres the child on the
        // hole.
        return hole.centerX() - width / 2f;
    }

    private float alignVertical(int fit, int height) {
        if (fit == GuideHighlight.FIT_START) {
            return hole.top;
        } else if (fit == GuideHighlight.FIT_END) {
            return hole.bottom - height;
        }
        return hole.centerY() - height / 2f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // EVEN_ODD leaves unfilled the area covered by both the full rect and the hole shape,
        // which makes the cut-out.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!step.config.overlayTarget && !hole.isEmpty()) {
            if (step.config.highlightStyle == GuideBuilder.STYLE_CIRCLE) {
                // The radius is half the longer side, so a 100x40 hole becomes a circle 100
                // across.
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                path.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW);
            } else {
                float corner = step.config.highlightCorner;
                path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, paint);
        // Children are drawn after the mask, so highlight views sit above the dim.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so the touch goes on to the views below. Otherwise the
        // whole gesture is kept, and its ACTION_UP reports to the callback before dismissing the
        // step.
        boolean inHole = hole.contains(event.getX(), event.getY());
        if ((inHole && !step.config.overlayTarget) || step.config.outsideTouchable) {
            // Let the target (or the screen below) take the touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (step.callback != null) {
                step.callback.onClick(this);
            }
            step.dismiss();
        }
        return true;
    }
}
