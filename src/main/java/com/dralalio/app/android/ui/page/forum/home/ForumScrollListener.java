/*
 * Tracks scrolling of the new forum home list. Each scroll step adds its vertical delta to the
 * fragment's running offset. When scrolling comes to rest, an event reports the fragment's scroll
 * ratio, keyed by the browse start time.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.EventStats;

import java.util.HashMap;
import java.util.Map;

class ForumScrollListener extends RecyclerView.OnScrollListener {

    final ForumNewHomeFragment fragment;

    ForumScrollListener(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is negative when scrolling up, so the offset is a net distance: 300 down then 100 up
        // leaves 200.
        fragment.scrollOffset += dy;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so one event is sent each time the list
        // stops.
        if (newState == 0) {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put("screen", fragment.getScrollRatio());
            eventParams.put("uniqueid", String.valueOf(fragment.browseStartTime));
            EventStats.trackEventWithType("", "", "inspire", "listscreen", eventParams);
        }
    }
}
