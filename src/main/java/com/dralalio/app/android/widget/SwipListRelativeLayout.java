package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * RelativeLayout round a swipe-menu list: a touch that starts outside the list closes the list's
 * open row menu.
 */
public class SwipListRelativeLayout extends RelativeLayout {

    /** The list whose menu a touch elsewhere closes; set by the screen. */
    public SwipeMenuListView listView;
    private final Rect listRect = new Rect();

    public SwipListRelativeLayout(Context context) {
        super(context);
    }

    public SwipListRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listView != null) {
            listView.getGlobalVisibleRect(listRect);
            if (!listRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                listView.smoothCloseMenu();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
