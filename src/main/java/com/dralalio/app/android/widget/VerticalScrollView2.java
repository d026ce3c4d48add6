/*
 * A vertical ScrollView that shares drags with a ViewPager. Each move adds up horizontal and
 * vertical travel, and mostly horizontal drags are left to the pager. When the pager's current
 * page reports it is at the top, a downward drag turns this view's scrolling back on, and
 * scrolling past the threshold turns it off. setViewPager must be called before any move event
 * arrives.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dralalio.app.android.ui.activity.ShopKeeperPage;
import com.dralalio.app.android.ui.activity.ShopPagerAdapter;
import com.dralalio.app.android.utils.LogUtil;

public class VerticalScrollView2 extends ScrollView {
    private ViewPager viewPager;
    public boolean canScroll = true;
    float deltaY;
    private float lastX, lastY;
    private float totalDx, totalDy;
    private ScrollListener scrollListener = null;
    private int scrollThreshold;

    public VerticalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset the totals so the horizontal versus vertical comparison covers only the
                // current gesture.
                totalDy = totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                deltaY = 0;
                // With scrolling disabled this returns false, so the down event goes to the
                // children.
                if (canScroll) return super.onInterceptTouchEvent(ev);
                else return canScroll;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX(), y = ev.getY();
                // A positive delta means the finger moved down: lastY 100 and y 130 give 30.
                deltaY = y - lastY;
                LogUtil.debug("---> move:" + y + " * " + lastY + " * " + deltaY);
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(deltaY);
                lastX = x;
                lastY = y;

                // mostly horizontal drag: leave it to the pager
                if(totalDx > totalDy)
                    return false;

                // Only pages implementing TopAwarePage can change canScroll.
                if ((((ShopPagerAdapter) viewPager.getAdapter()).getCurrentPage() instanceof TopAwarePage)) {
                    TopAwarePage page = (TopAwarePage) ((ShopPagerAdapter) viewPager.getAdapter()).getCurrentPage();
                    LogUtil.debug("---> onScrollTop " + page.isAtTop());
                    if (page.isAtTop()) {
                        if (deltaY>0) {
                            setCanScroll(true);
                            break;
                        }
                        // A threshold of 0 means this line never disables scrolling; with 300, a
                        // scrollY of 320 disables it.
                        if(scrollThreshold != 0 && getScrollY() >= scrollThreshold)
                            setCanScroll(false);
                    }
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        // Only a change from false to true notifies the pages, so repeated true calls notify
        // nothing; the context must be a ShopKeeperPage.
        if(canScroll && !this.canScroll){
            for(int i=0;i<((ShopKeeperPage)getContext()).pages.size();i++)
                ((ShopKeeperPage)getContext()).pages.valueAt(i).onTopReached();
        }
        this.canScroll = canScroll;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional and may be null.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setScrollThreshold(int threshold){
        this.scrollThreshold = threshold;
    }
}
