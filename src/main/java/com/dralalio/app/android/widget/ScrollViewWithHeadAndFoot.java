/*
 * Adds a pull-past-the-edge effect to a ScrollView. When a drag continues at the top or bottom of
 * the scroll range, the single child shifts by half the finger movement, and it slides back on
 * release. handleTouch records the child's original bounds in originalRect at the first shift at
 * an edge. resetPosition restores those bounds and empties the rect. Normal ScrollView handling
 * still runs after every event.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ScrollViewWithHeadAndFoot extends ScrollView {
    private View contentView;
    private Rect originalRect = new Rect();// 用于记录位置
    private float lastY;
    private boolean isPulling = false;

    public ScrollViewWithHeadAndFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // The first child is the content that gets shifted; with no child, touches get no pull
            // handling.
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The reset only happens when a pull was recorded; isPulling is always cleared.
                if (hasMoved()) {
                    resetPosition();
                }
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float preY = lastY;
                final float nowY = ev.getY();
                // Positive when the finger moves up. For a 40 px downward move, deltaY is -40 and
                // the child's top and bottom each move down 20 px.
                int deltaY = (int) (preY - nowY);
                // 第一次移动时没有上一个位置，不计算偏移
                if (!isPulling) {
                    deltaY = 0;
                }
                lastY = nowY;
                // 这里需要检查是否已经滚动到顶部或底部
                if (isAtEdge()) {
                    // 初始化记录点
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    Log.e("jj", "矩形：" + contentView.getLeft() + "," + contentView.getTop() + "," + contentView.getRight() + "," + contentView.getBottom());
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2, contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                isPulling = true;
                break;
            default:
                break;
        }
    }

    // 回到初始位置
    public void resetPosition() {
        // 开启移动动画
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        anim.setDuration(200);
        contentView.startAnimation(anim);
        // The animation starts at the current offset and ends at zero, while the layout snaps back
        // at once, so the child appears to slide home over 200 ms.
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        Log.e("jj", "回归：" + originalRect.left + "," + originalRect.top + "," + originalRect.right + "," + originalRect.bottom);
        // Emptying the rect lets the next pull record fresh bounds.
        originalRect.setEmpty();
    }

    // 是否需要开启动画
    public boolean hasMoved() {
        return !originalRect.isEmpty();
    }

    // 是否允许拉动
    public boolean isAtEdge() {
        int contentHeight = contentView.getMeasuredHeight();
        // This is the largest scroll offset. For example, content 2000 px tall in an 800 px view
        // gives 1200. When the content is shorter than the view it is negative, and only the top
        // counts as an edge.
        int top = contentHeight - getHeight();
        int height = getScrollY();
        Log.e("jj", "scrolly=" + height);
        boolean canPull = height == 0 || height == top;
        return canPull;
    }
}
