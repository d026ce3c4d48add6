package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.banner.BloggerScrollable;
import com.dralalio.app.android.kotlin.banner.BloggerTouchCallback;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Vertical layout of a header, a tab strip and a content pager. Dragging up scrolls the header away
 * until the tab strip reaches the top (plus the sticky offset), where it stays; after that the drag
 * goes to the list inside the current page. Dragging down at the top of that list brings the header
 * back.
 */
public class StickyNavLayout extends LinearLayout implements BloggerScrollable {

    /** The view that scrolls away. */
    public View headerView;
    /** Told when an animated scroll to the top ends. */
    public OnFinishListener onFinishListener;
    private View navView;
    private View contentView;
    private int stickyOffset;
    private int contentHeight = -1;
    private boolean scrollEnabled = true;
    private boolean topHidden;
    private boolean dragging;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private OnOffsetChangedListener offsetChangedListener;
    private OnToggleListener stateListener;
    private StickyNavListener stickyNavListener;
    private CYZSScrollChangeListener scrollChangeListener;
    /** Sees every touch event first (the blogger header's pull-to-stretch). */
    private BloggerTouchCallback touchCallback;
    /** True while a header pull is in progress: the layout then leaves the drag alone. */
    private boolean pullInProgress;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View top = findViewById(R.id.sticky_layout_top_view);
        View nav = findViewById(R.id.sticky_layout_indicator);
        View content = findViewById(R.id.sticky_layout_viewpager);
        if (top != null || nav != null || content != null) {
            headerView = top;
            navView = nav;
            contentView = content;
        } else if (getChildCount() >= 3) {
            headerView = getChildAt(0);
            navView = getChildAt(1);
            contentView = getChildAt(2);
        }
    }

    /**
     * Replaces the children by the header, the tab strip and the content.
     */
    public void setViews(View header, View nav, View content) {
        removeAllViews();
        headerView = header;
        navView = nav;
        contentView = content;
        addView(header);
        addView(nav);
        addView(content);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) {
            return;
        }
        int height = contentHeight;
        if (height < 0) {
            int navHeight = navView != null && navView.getVisibility() != GONE ? navView.getMeasuredHeight() : 0;
            height = getMeasuredHeight() - navHeight + stickyOffset;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        scrollTo(0, getScrollY());
    }

    /** How far the header can scroll: its height plus the (usually negative) sticky offset. */
    private int getMaxScroll() {
        int header = headerView != null && headerView.getVisibility() != GONE ? headerView.getMeasuredHeight() : 0;
        return Math.max(0, header + stickyOffset);
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getMaxScroll();
        y = Math.max(0, Math.min(y, max));
        int old = getScrollY();
        if (y != old) {
            super.scrollTo(x, y);
        }
        boolean hidden = max > 0 && y == max;
        if (hidden != topHidden) {
            topHidden = hidden;
            if (stateListener != null) {
                stateListener.onToggle(hidden);
            }
        }
        if (y != old) {
            if (offsetChangedListener != null) {
                offsetChangedListener.onOffsetChanged(y - old, y);
            }
            if (stickyNavListener != null && max > 0) {
                stickyNavListener.onProgress((float) y / max);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            if (scroller.isFinished()) {
                notifyScrollEnd();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public void setIntercept(boolean intercept) {
        pullInProgress = intercept;
    }

    @Override
    public void addTouchListener(BloggerTouchCallback callback) {
        touchCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchCallback != null) {
            touchCallback.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled || pullInProgress) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean headerShown = !topHidden && getMaxScroll() > 0;
                    boolean pullHeaderBack = topHidden && dy > 0 && !innerCanScrollUp();
                    boolean overHeader = headerView != null && downY + getScrollY() < headerView.getBottom();
                    if ((headerShown && (dy < 0 || !innerCanScrollUp() || overHeader)) || pullHeaderBack) {
                        dragging = true;
                        lastY = ev.getY();
                        if (scrollChangeListener != null) {
                            scrollChangeListener.onScrollStart();
                        }
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    if (scrollChangeListener != null) {
                        scrollChangeListener.onScrollStart();
                    }
                }
                if (dragging) {
                    scrollBy(0, (int) -dy);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    fling(-velocityY);
                } else {
                    notifyScrollEnd();
                }
                recycleVelocityTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                dragging = false;
                notifyScrollEnd();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void fling(int velocityY) {
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getMaxScroll());
        postInvalidateOnAnimation();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void notifyScrollEnd() {
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollEnd();
        }
    }

    /** Whether the list inside the current page is scrolled down, so a pull goes to it first. */
    private boolean innerCanScrollUp() {
        View inner = findInnerScrollView();
        return inner != null && inner.canScrollVertically(-1);
    }

    private View findInnerScrollView() {
        if (contentView == null) {
            return null;
        }
        View page = contentView;
        if (contentView instanceof ViewPager) {
            ViewPager pager = (ViewPager) contentView;
            page = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The current page is the one lined up with the pager's scroll position.
                if (child.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) {
                    page = child;
                    break;
                }
            }
            if (page == null) {
                return null;
            }
        }
        View tagged = page.findViewById(R.id.sticky_layout_inner_scrollview);
        return tagged != null ? tagged : findScrollable(page);
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view.canScrollVertically(-1)
                || view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the header has scrolled away and the tab strip sticks. */
    public boolean isTopHidden() {
        return topHidden;
    }

    /**
     * Hides the header (tab strip sticks) or brings it back.
     */
    public void setTopHidden(boolean hidden) {
        scroller.abortAnimation();
        scrollTo(0, hidden ? getMaxScroll() : 0);
    }

    /** Brings the header back and scrolls the list in the current page to its start. */
    public void scrollToTop() {
        scrollToTop(false);
    }

    /**
     * Brings the header back and scrolls the list in the current page to its start.
     *
     * @param animate whether the header slides back; {@link #onFinishListener} is told at the end
     */
    public void scrollToTop(boolean animate) {
        View inner = findInnerScrollView();
        if (inner instanceof RecyclerView) {
            ((RecyclerView) inner).scrollToPosition(0);
        } else if (inner instanceof AbsListView) {
            ((AbsListView) inner).setSelection(0);
        } else if (inner != null) {
            inner.scrollTo(inner.getScrollX(), 0);
        }
        scroller.abortAnimation();
        if (!animate || getScrollY() == 0) {
            scrollTo(0, 0);
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new StepEvaluator(), 0, getScrollY());
        animator.addUpdateListener(new StickyAnimatorUpdateListener(this));
        animator.addListener(new StickyAnimatorListener(this));
        animator.start();
    }

    /** Turns the animated distance into the step since the previous frame. */
    private static class StepEvaluator implements TypeEvaluator<Integer> {
        private int last;

        @Override
        public Integer evaluate(float fraction, Integer start, Integer end) {
            int value = start + Math.round(fraction * (end - start));
            int step = value - last;
            last = value;
            return step;
        }
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /**
     * With no content below the tab strip the header stays in place: scrolling is turned off and
     * the header shown again.
     */
    public void setContentEmpty(boolean empty) {
        scrollEnabled = !empty;
        if (empty) {
            scrollTo(0, 0);
        }
    }

    /**
     * Offset added to the header height to get where the tab strip sticks; negative values keep it
     * below a title bar.
     */
    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        requestLayout();
    }

    /** Fixed height for the content pager; by default it fills the layout below the tab strip. */
    public void setContentHeight(int height) {
        contentHeight = height;
        requestLayout();
    }

    /** Hides or shows the tab strip. */
    public void setTabsHidden(boolean hidden) {
        if (navView != null) {
            navView.setVisibility(hidden ? GONE : VISIBLE);
        }
    }

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetChangedListener = listener;
    }

    /** Told with true when the tab strip starts sticking and false when the header comes back. */
    public void setStateListener(OnToggleListener listener) {
        stateListener = listener;
    }

    public void setStickyNavListener(StickyNavListener listener) {
        stickyNavListener = listener;
    }

    public void setScrollChangeListener(CYZSScrollChangeListener listener) {
        scrollChangeListener = listener;
    }
}
