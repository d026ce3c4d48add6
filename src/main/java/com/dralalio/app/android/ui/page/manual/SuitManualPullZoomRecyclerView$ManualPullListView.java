/*
 * A vertical list that also detects horizontal swipes made below the owner's pullStartY, and
 * reports their direction to the owner's SwipeListener. A move counts as a swipe when its
 * horizontal distance from the down point exceeds the slop and also exceeds the vertical distance.
 * Such moves are consumed instead of reaching the list. A later up event calls onSwipe and is
 * consumed as well. All other events go to the list as usual.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

/**
 * Class Comment  : 列表
 */
public class SuitManualPullZoomRecyclerView$ManualPullListView extends CYZSRecyclerView {
    private boolean pullRight;
    private boolean isPulling;
    private float downX;
    private float downY;

    private int horizontalSlop;
    /**
     * The parent view, which supplies scrollY, pullStartY and swipeListener.
     */
    final SuitManualPullZoomRecyclerView outer;
public SuitManualPullZoomRecyclerView$ManualPullListView(SuitManualPullZoomRecyclerView owner,Context context) {
        this(owner,context, null);
    }

    public SuitManualPullZoomRecyclerView$ManualPullListView(SuitManualPullZoomRecyclerView owner,Context context, AttributeSet attrs) {
        this(owner,context, attrs, 0);
    }

    public SuitManualPullZoomRecyclerView$ManualPullListView(SuitManualPullZoomRecyclerView owner,Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outer=owner;
        int right = AppContext.getScreenWidth() / 5;
        // The slop is a fifth of the screen width, for example 216px on a 1080px screen, or 50dp
        // when that width is not positive.
        horizontalSlop = right > 0 ? right : ScreenUtils.dpToPx(50);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // ev.getY() is local to this list, so adding the owner's scroll gives a content position;
        // touches above pullStartY skip swipe detection.
        if (ev.getY() + outer.scrollY > outer.pullStartY) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isPulling = false;
                    downY = ev.getY();
                    downX = ev.getX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isPulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Here dx holds the vertical movement and dy the horizontal one; the test
                    // below compares horizontal against vertical.
                    float dx = ev.getY() - downY;
                    float dy = ev.getX() - downX;
                    if (Math.abs(dy) > horizontalSlop && Math.abs(dy) > Math.abs(dx)) {
                        isPulling = true;
                        // A move to the right gives pullRight true.
                        pullRight = dy > 0;
                        // Returning true without calling super keeps this move from the list, so
                        // the list does not scroll.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Without a listener the up event is passed on to the list unchanged.
                    if (isPulling && outer.swipeListener != null) {
                        isPulling = false;
                        outer.swipeListener.onSwipe(pullRight);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

}
