/*
 * Inner list of a SuitManualPullZoomRecyclerView that turns wide horizontal swipes into a left or
 * right callback. It uses the owner's scrollY and swipeTriggerY so that only touches whose content
 * position lies below the trigger line are examined. A swipe is recognised during a move and
 * consumed there, and the owner's swipeListener is told its direction when the finger lifts. All
 * other events go through normal dispatch.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;

public class PullZoomInnerRecyclerView extends CYZSRecyclerView {


    final SuitManualPullZoomRecyclerView owner;


    /**
     * Minimum horizontal travel in pixels, set to one fifth of the screen width: a width of 1080
     * gives 216. If the width is zero or less, it falls back to 50dp.
     */
    private int swipeThreshold;


    private float downY, downX;
    private boolean horizontalSwipe, swipeRight;


    public PullZoomInnerRecyclerView(SuitManualPullZoomRecyclerView owner, Context context) {

        this(owner, context, null);
    }


    public PullZoomInnerRecyclerView(SuitManualPullZoomRecyclerView owner, Context context, AttributeSet attrs) {

        this(owner, context, attrs, 0);
    }


    public PullZoomInnerRecyclerView(SuitManualPullZoomRecyclerView owner, Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        this.owner = owner;

        int threshold = AppContext.getScreenWidth() / 5;

        swipeThreshold = threshold <= 0 ? ScreenUtils.dpToPx(50f) : threshold;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = ev.getAction();

        // horizontal swipes below the trigger line are reported to the swipe listener
        if (ev.getY() + owner.scrollY > owner.swipeTriggerY) {

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    // Each new gesture starts unclassified, with its origin recorded for the move
                    // checks.
                    horizontalSwipe = false;
                    downY = ev.getY();
                    downX = ev.getX();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    horizontalSwipe = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    float dy = ev.getY() - downY;
                    float dx = ev.getX() - downX;

                    // Travel is measured from the down point, and horizontal travel must both pass
                    // the threshold and exceed vertical travel. For example, with a threshold of
                    // 216, dx of -250 and dy of 40 count as a left swipe. Returning true keeps the
                    // move from reaching the list.
                    if (Math.abs(dx) > swipeThreshold && Math.abs(dx) > Math.abs(dy)) {

                        horizontalSwipe = true;
                        swipeRight = dx > 0;

                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    // If there is no listener, the up event falls through to normal dispatch, and
                    // horizontalSwipe stays set until the next down or cancel.
                    if (horizontalSwipe && owner.swipeListener != null) {

                        horizontalSwipe = false;
                        owner.swipeListener.onStateChanged(swipeRight);

                        return true;
                    }
            }
        }

        // Touches above the trigger line and unclassified gestures scroll the list as usual.
        return super.dispatchTouchEvent(ev);
    }
}
