/*
 * Parent of the header image (child 0) and a SlideLinearLayout holding the list (child 1); it
 * decides per gesture whether vertical moves go to the list or to dragging the layout through
 * ViewDragHelper with SlideDragCallback. dispatchTouchEvent reads the staggered grid's positions
 * on each event to decide whether the list is at its top. When the drag direction switches, it
 * cancels the gesture inside the slide layout, flips that layout's intercept flag and replays the
 * move as a fresh ACTION_DOWN. Until setRecyclerView is called, touches pass straight through;
 * topOffset, bottomOffset and expanded are only stored here.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public class SlideContainerLayout extends RelativeLayout {
    SlideLinearLayout slideLayout;
    View headerView;

    ViewDragHelper dragHelper;
    private CYZSRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private PointF lastPoint;

    private boolean slideActive, verticalScroll;
    /**
     * Sized for two spans; the layout manager fills one entry per span, and only index 0, the
     * first column, is checked.
     */
    private int[] firstVisiblePositions, firstCompletelyVisiblePositions, lastCompletelyVisiblePositions;

    int topOffset, bottomOffset, statusBarHeight;
    boolean canSlide, settling, layoutSuppressed, expanded, atTop = true;
    boolean pendingDrag;

    /**
     * In dp, converted when used. The release threshold is the status bar height plus 64 dp; it
     * is also how far SlideDragCallback lets the content slide down before closing.
     */
    final int dragThreshold = 64;

    public SlideContainerLayout(Context context) {
        this(context, null);
    }

    public SlideContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        firstVisiblePositions = new int[2];
        firstCompletelyVisiblePositions = new int[2];
        lastCompletelyVisiblePositions = new int[2];
        lastPoint = new PointF();

        // Read once; resetOffset can drop it to 0, which lowers the release threshold.
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        dragHelper = ViewDragHelper.create(this, new SlideDragCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the header itself is captured by the drag helper, or before a list is set, events
        // go through unchanged.
        if (dragHelper.getCapturedView() == headerView || layoutManager == null) {
            return super.dispatchTouchEvent(event);
        }

        PointF point = new PointF(event.getX(), event.getY());

        // Queried on every event because the list can scroll between events.
        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
        layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisiblePositions);
        layoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);

        // the list counts as scrolled to the top when its first item is fully shown or it is nearly empty
        atTop = firstCompletelyVisiblePositions[0] == 0 ||
                layoutManager.getItemCount() <= 2 ||
                firstCompletelyVisiblePositions[0] == -1
                && lastCompletelyVisiblePositions[0] == -1
                && firstVisiblePositions[0] == 0;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh down lets the slide layout intercept only if a slide is already active
                // at the top, so a new gesture normally reaches the list.
                lastPoint.set(point);

                if (slideActive && atTop) {
                    slideLayout.setIntercept(true);

                } else {
                    slideLayout.setIntercept(false);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are against the previous event, not the down point, so direction is
                // judged per step: (100,200) to (103,212) gives dy 12 > dx 3, a vertical move.
                int dx = (int) (point.x - lastPoint.x);
                int dy = (int) (point.y - lastPoint.y);

                if (Math.abs(dy) > Math.abs(dx)) {
                    verticalScroll = true;

                    // on a change of direction the current gesture is cancelled and restarted as a new down event
                    if (canSlide && atTop) {
                        // Moving up ends an active slide and hands control back to the list;
                        // moving down at the top starts one, each time restarting through a
                        // re-dispatched down event that returns before lastPoint is updated.
                        if (dy < 0) {
                            if (slideActive) {
                                slideActive = false;

                                event.setAction(MotionEvent.ACTION_CANCEL);
                                slideLayout.dispatchTouchEvent(event);
                                slideLayout.setIntercept(false);

                                MotionEvent downEvent = MotionEvent.obtain(event);
                                downEvent.setAction(MotionEvent.ACTION_DOWN);
                                return dispatchTouchEvent(downEvent);
                            }

                        } else {
                            if (!slideActive) {
                                slideActive = true;

                                event.setAction(MotionEvent.ACTION_CANCEL);
                                slideLayout.dispatchTouchEvent(event);
                                slideLayout.setIntercept(true);

                                MotionEvent downEvent = MotionEvent.obtain(event);
                                downEvent.setAction(MotionEvent.ACTION_DOWN);
                                return dispatchTouchEvent(downEvent);
                            }
                        }

                    } else if (atTop && !slideActive) {
                        slideActive = true;
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        slideLayout.dispatchTouchEvent(event);
                        slideLayout.setIntercept(true);

                        MotionEvent downEvent = MotionEvent.obtain(event);
                        downEvent.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(downEvent);
                    }

                } else {
                    // A mostly horizontal move keeps no vertical part when sliding is off: last y
                    // 300, event y 310 is delivered at 300; the slide layout stops intercepting so
                    // its children get the move.
                    if (!canSlide) {
                        point.y = lastPoint.y;
                        event.setLocation(event.getX(), lastPoint.y);
                    }

                    slideLayout.setIntercept(false);
                }

                lastPoint.set(point);
                break;

            case MotionEvent.ACTION_UP:
                // A vertical release below the threshold cancels instead of ending normally:
                // status bar 24 px plus 64 dp at density 3 (192 px) gives 216 px, so an up at y
                // 400 becomes ACTION_CANCEL; the flags then reset for the next gesture.
                if (verticalScroll && canSlide && atTop && point.y > statusBarHeight + ScreenUtils.dpToPx(dragThreshold)) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                verticalScroll = false;
                slideActive = false;
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The drag helper decides interception, and onTouchEvent always returns true so the rest
        // of the gesture keeps arriving here.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation each frame and redraws until the helper reports it has
        // finished.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void requestLayout() {
        // Layout requests are dropped only while layoutSuppressed and settling are both true.
        if (!layoutSuppressed || !settling) {
            super.requestLayout();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Child order in the layout matters: the second child must be a SlideLinearLayout or the
        // cast fails.
        headerView = getChildAt(0);
        slideLayout = (SlideLinearLayout)getChildAt(1);

        super.onFinishInflate();
    }

    public void resetOffset() {
        // Within 20 px of topOffset the status bar no longer counts toward the release threshold,
        // e.g. topOffset 1186 and top 1176 differ by 10, so statusBarHeight becomes 0.
        if (Math.abs(slideLayout.getTop() - topOffset) <= 20) {
            statusBarHeight = 0;
        }
    }

    public void setRecyclerView(CYZSRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The list must use a StaggeredGridLayoutManager, or this cast fails.
        layoutManager = (StaggeredGridLayoutManager) this.recyclerView.getLayoutManager();
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
