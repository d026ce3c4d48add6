/*
 * Fakes a tap on the pull-to-refresh frame. It dispatches a DOWN event, then an UP event one
 * second later at the same point. The point is x=100 and 2dp below a dimension resource. Both
 * events are then recycled and the loading state is shown.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.common.util.ScreenUtils;

final class SimulateTouchRunnable implements Runnable {
    final HomePageTabCallback host;

    SimulateTouchRunnable(HomePageTabCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Skipped when the fragment has no context, since both its resources and its views are
        // needed.
        if (host.fragment.getContext() != null) {
            long zeroTime = SystemClock.uptimeMillis();
            final float x1 = 100;

            float y0 = host.fragment.getResources().getDimension(2131296413);
            // For example, a dimension of 48px on a screen where 2dp is 6px puts the touch at
            // y=54.
            float y1 = ScreenUtils.dpToPx(2.0F) + y0;
            MotionEvent motionEvent1 = MotionEvent.obtain(zeroTime, zeroTime, MotionEvent.ACTION_DOWN, x1, y1, 0);
            ((CYZSPtrClassicFrameLayout) host.fragment.getViewById(R.id.ptrFrameLayout)).dispatchTouchEvent(motionEvent1);
            // The UP event is stamped one second after the DOWN event and uses the same
            // coordinates, so no movement is reported between them.
            long upTime = zeroTime + 1000;
            float y2 = host.fragment.getResources().getDimension(2131296413);
            float y3 = ScreenUtils.dpToPx(2.0F) + y2;
            MotionEvent event = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_UP, x1, y3, 0);
            ((CYZSPtrClassicFrameLayout) host.fragment.getViewById(R.id.ptrFrameLayout)).dispatchTouchEvent(event);
            // Events from MotionEvent.obtain are recycled once dispatched so they go back to the
            // shared pool.
            motionEvent1.recycle();
            event.recycle();
            HomePageTabFragment.showStateOf(host.fragment, HomePageTabFragment.getStateLoading(host.fragment));
        }
    }
}
