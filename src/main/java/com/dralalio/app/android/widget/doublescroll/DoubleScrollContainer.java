/*
 * Splits one vertical scroll container into two pages and snaps between them when a drag ends. The
 * pages are the first two children of its single content child, each sized as the screen height
 * minus a styled inset. dispatchTouchEvent records where each gesture starts and, on every move,
 * sets canPullUp or canPullDown. It decides this through a PullChecker, or else from the scroll
 * position of a RecyclerView bottom page or a ScrollView top page. onInterceptTouchEvent lets the
 * ScrollView logic take the gesture only while one of those flags is set, and onTouchEvent snaps
 * to offset 0 or topHeight on release, updating state and the ScrollStateListener.
 */
package com.dralalio.app.android.widget.doublescroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.VerticalScrollView;
import com.dralalio.common.util.ScreenUtils;

public class DoubleScrollContainer extends VerticalScrollView {
    // 单位为px
    private int topHeight;
    /**
     * Screen height minus the top inset, given to the bottom page.
     */
    private int bottomHeight;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; each move is compared with it, so the
     * direction is taken from the start of the gesture, not from the previous move.
     */
    private float downY;
    private int state = 0; // 0 展示上半部分 1 展示下半部分
    /**
     * Distance in px the scroll offset must pass on release before the container switches pages.
     */
    private int threshold;

    private View topView;
    private View bottomView;

    //这个类用来定制 判断是否达到交替滚动的边界条件
    private PullChecker pullChecker;
    /**
     * Both flags outlive the gesture that set them, and DoubleTopScrollView can also set canPullUp
     * from outside; dispatchTouchEvent recomputes them on each move.
     */
    private boolean canPullUp;
    private boolean canPullDown;

    private ScrollStateListener stateListener;


    public DoubleScrollContainer(Context context) {
        this(context, null);
    }

    public DoubleScrollContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleScrollContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by raw index, so these indices must follow the attribute order of
        // the DoubleScrollContainer styleable; index 0 is the shared default for the two insets.
        TypedArray array = context.getResources().obtainAttributes(attrs, R.styleable.DoubleScrollContainer);
        int bottom = 0;
        int top = 0;
        boolean fullscreen = false;
        try {
            fullscreen = array.getBoolean(3, false);
            int defaultHeight = array.getDimensionPixelSize(0, 0);
            bottom = array.getDimensionPixelSize(1, defaultHeight);
            top = array.getDimensionPixelSize(2, defaultHeight);
        } finally {
            array.recycle();
        }
        int height = ScreenUtils.getHeight(fullscreen);

        // 切换阈值为屏幕高度的十分之一
        threshold = height / 10;
        // The 50 dp fallback only applies when the height is under 10 px, because integer division
        // then yields 0.
        threshold = threshold > 0 ? threshold : ScreenUtils.dpToPx(50.0F);

        // Example: height 1920 and bottom inset 200 give a topHeight of 1720.
        topHeight = height - bottom;
        bottomHeight = height - top;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNestedScrollingEnabled exists only from API 21; with it off, this container's own
            // touch handling decides the scrolling.
            setNestedScrollingEnabled(false);
        }
    }


    public int getTopHeight() {
        return topHeight;
    }

    /**
     * Shrinks the top page and writes the new height to its layout params, which take effect at
     * the next layout; the snap target topHeight moves with it. Before onMeasure has found topView
     * only the field changes, and onMeasure applies it later.
     */
    public void reduceTopHeight(int value) {
        this.topHeight -= value;
        if (topView != null) {
            topView.getLayoutParams().height = topHeight;
        }
    }

    /**
     * Same as reduceTopHeight for the bottom page; bottomHeight is not used as a scroll target.
     */
    public void reduceBottomHeight(int value) {
        bottomHeight -= value;
        if (bottomView != null) {
            bottomView.getLayoutParams().height = bottomHeight;

        }
    }

    /**
     * Lets a child such as DoubleTopScrollView report that the top page has reached its end.
     */
    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    public boolean getCanPullUp() {
        return canPullUp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // With neither flag set, this view never intercepts, so the child pages receive the whole
        // gesture and scroll themselves.
        if (canPullDown || canPullUp) {
            LogUtil.debug("------DoubleScroll:onInterceptTouchEvent:" + ev.getAction() + "--canPullUp--" + canPullUp + "--canPullDown--" + canPullDown);
            return super.onInterceptTouchEvent(ev);
        } else {
            LogUtil.debug("------DoubleScroll:onInterceptTouchEvent:" + ev.getAction() + "--canPullUp--" + canPullUp + "--canPullDown--" + canPullDown);
            return false;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pages are looked up only once. getChildAt(0) assumes a content child exists, and
        // with fewer than two grandchildren the lookup is retried at the next measure.
        if (topView == null || bottomView == null) {
            ViewGroup contentView = (ViewGroup) getChildAt(0);
            if (contentView.getChildCount() >= 2) {
                topView = contentView.getChildAt(0);
                bottomView = contentView.getChildAt(1);

                // Heights are set before super.onMeasure so that this pass already measures the
                // pages at their page sizes.
                topView.getLayoutParams().height = topHeight;
                bottomView.getLayoutParams().height = bottomHeight;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    topView.setNestedScrollingEnabled(false);
                    bottomView.setNestedScrollingEnabled(false);

                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollStateListener(ScrollStateListener stateListener) {
        this.stateListener = stateListener;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        LogUtil.debug("DoubleScroll:dispatchTouchEvent:" + ev.getAction() + "--canPullUp--" + canPullUp + "--canPullDown--" + canPullDown);


        // Dispatch runs before onInterceptTouchEvent for every event, so the flags are always up
        // to date when interception is decided.
        if (topView == null || bottomView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down since ACTION_DOWN, so the user is
                // pulling down; dy of 0 falls into the pull-up branch.
                float dy = ev.getY() - downY;
                if (dy > 0) {
                    // 下拉
                    if (state == 1) {

                        // The checker, when set, overrides the built-in checks. A false answer
                        // clears only canPullDown and leaves canPullUp as it was.
                        if (pullChecker != null) {
                            if (pullChecker.canPullDown()) {
                                canPullUp = false;
                                canPullDown = true;
                            } else {
                                canPullDown = false;
                            }
                        } else if (bottomView instanceof RecyclerView) {
                            // An offset of 0 means the bottom list shows its first row, so pulling
                            // down should move back to the top page.
                            int offsetY = ((RecyclerView) bottomView).computeVerticalScrollOffset();
                            if (offsetY == 0) {
                                canPullUp = false;
                                canPullDown = true;
                            } else {
                                canPullDown = false;
                            }
                        }

                    } else {
                        // On the top page a downward drag is never given to the container, and
                        // likewise on the bottom page for an upward drag, so the inner view
                        // scrolls instead.
                        canPullUp = false;
                        canPullDown = false;
                    }
                } else {

                    // 上拉
                    if (state == 0) {

                        if (pullChecker != null) {
                            if (pullChecker.canPullUp()) {
                                canPullUp = true;
                                canPullDown = false;
                            } else {
                                canPullUp = false;
                            }
                        } else if (topView instanceof ScrollView) {
                            ((ScrollView) topView).computeScroll();
                            // The top ScrollView is at its end when scrollY equals the content
                            // height minus topHeight. Example: content 3000 and topHeight 1720
                            // need scrollY to be exactly 1280.
                            if (((ScrollView) topView).getScrollY() == (((ScrollView) topView).getChildAt(0).getMeasuredHeight() - topHeight)) {
                                canPullUp = true;
                                canPullDown = false;
                            } else {
                                canPullUp = false;
                            }
                        }
                    } else {
                        canPullUp = false;
                        canPullDown = false;
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.debug("DoubleScroll:onTouchEvent:" + ev.getAction() + "--canPullUp--" + canPullUp + "--canPullDown--" + canPullDown);

        if (topView == null || bottomView == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the current offset decides the page. The method returns true in both
                // states without calling super, so ScrollView's own release handling does not run
                // against the snap.
                int y = getScrollY();
                if (state == 0) {
                    // Example: a threshold of 192 and y of 250 snap to the bottom page; y of 150
                    // snaps back to 0 and still reports onScrollToTop.
                    if (y > threshold) {//展示下半部分
                        smoothScrollTo(0, topHeight);
                        state = 1;
                        if (stateListener != null) {
                            stateListener.onScrollToBottom();
                        }
                    } else {
                        smoothScrollTo(0, 0);
                        if (stateListener != null) {
                            stateListener.onScrollToTop();
                        }
                    }
                    return true;

                } else {
                    // The bottom page rests where the snap to topHeight stops, at most the scroll
                    // range when that page is shorter than this view.
                    if (Math.min(topHeight, getChildAt(0).getHeight() - getHeight()) - y >= threshold) {//展示上半部分
                        smoothScrollTo(0, 0);
                        state = 0;

                        if (stateListener != null) {
                            stateListener.onScrollToTop();
                        }
                    } else {
                        smoothScrollTo(0, topHeight);
                        if (stateListener != null) {
                            stateListener.onScrollToBottom();
                        }
                    }
                    return true;
                }
            default:
                break;
        }

        // Other actions, including moves, fall through to normal ScrollView scrolling, which only
        // receives them once this view intercepts.
        return super.onTouchEvent(ev);
    }

    /**
     * Sets the state without notifying the listener, unlike scrollToBottom.
     */
    public void scrollToTop() {
        smoothScrollTo(0, 0);
        state = 0;
    }

    public void scrollToBottom() {
        smoothScrollTo(0, topHeight);
        state = 1;
        if (stateListener != null) {
            stateListener.onScrollToBottom();
        }
    }

    public View getTopView() {
        return topView;
    }

    public void setPullChecker(PullChecker pullChecker) {
        this.pullChecker = pullChecker;
    }
}
