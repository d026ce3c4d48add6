// Small replacement for the overscroll-decor library class me.everything.android.ui.overscroll.OverScrollDecoratorHelper
// (old build name e.a.a.a.a.r): a bounce effect for a RecyclerView dragged past its start or end.
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Attaches over-scroll bounce effects. */
public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    /** Makes the list follow the finger (at a third of its speed) past either end and bounce back on release. */
    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return new BounceDecor(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }

    private static final class BounceDecor implements IOverScrollDecor, View.OnTouchListener {
        private static final float RATIO = 3f;
        private final RecyclerView view;
        private final boolean horizontal;
        private IOverScrollStateListener stateListener;
        private IOverScrollUpdateListener updateListener;
        private int state = IOverScrollState.STATE_IDLE;
        private float last = Float.NaN;
        private float offset;

        BounceDecor(RecyclerView view, boolean horizontal) {
            this.view = view;
            this.horizontal = horizontal;
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            view.setOnTouchListener(this);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setOverScrollStateListener(IOverScrollStateListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
            updateListener = listener;
        }

        @Override
        public void detach() {
            // Only the touch listener is removed. The library also sets the over-scroll mode back
            // to OVER_SCROLL_ALWAYS, while this stub leaves it at NEVER.
            view.setOnTouchListener(null);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pos = horizontal ? event.getX() : event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (Float.isNaN(last)) {
                        last = pos;
                        return false;
                    }
                    float delta = pos - last;
                    last = pos;
                    if (state == IOverScrollState.STATE_IDLE) {
                        if (delta > 0 && !canScroll(-1)) {
                            setState(IOverScrollState.STATE_DRAG_START_SIDE);
                        } else if (delta < 0 && !canScroll(1)) {
                            setState(IOverScrollState.STATE_DRAG_END_SIDE);
                        } else {
                            return false;
                        }
                    }
                    if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                        return false;
                    }
                    // Drags in both directions move the view by a third of the finger's movement.
                    // The library's default moves only the outward drag at a third and moves back
                    // toward rest at full finger speed.
                    float next = offset + delta / RATIO;
                    if ((state == IOverScrollState.STATE_DRAG_START_SIDE && next <= 0)
                            || (state == IOverScrollState.STATE_DRAG_END_SIDE && next >= 0)) {
                        move(0);
                        setState(IOverScrollState.STATE_IDLE);
                        return false;
                    }
                    move(next);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    last = Float.NaN;
                    if (state == IOverScrollState.STATE_DRAG_START_SIDE || state == IOverScrollState.STATE_DRAG_END_SIDE) {
                        bounceBack();
                        return true;
                    }
                    return false;
                default:
                    last = pos;
                    return false;
            }
        }

        private boolean canScroll(int direction) {
            return horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
        }

        private void move(float value) {
            offset = value;
            if (horizontal) {
                view.setTranslationX(value);
            } else {
                view.setTranslationY(value);
            }
            if (updateListener != null) {
                updateListener.onOverScrollUpdate(this, state, value);
            }
        }

        private void setState(int newState) {
            int old = state;
            state = newState;
            if (stateListener != null && old != newState) {
                stateListener.onOverScrollStateChange(this, old, newState);
            }
        }

        private void bounceBack() {
            setState(IOverScrollState.STATE_BOUNCE_BACK);
            ValueAnimator animator = ValueAnimator.ofFloat(offset, 0f);
            // The bounce-back always lasts 200 ms. The library first decelerates and then uses a
            // duration that grows with the offset, with 200 ms as its minimum.
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    move((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setState(IOverScrollState.STATE_IDLE);
                }
            });
            animator.start();
        }
    }
}
