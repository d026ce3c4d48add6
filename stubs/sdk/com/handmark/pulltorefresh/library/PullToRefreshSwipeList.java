// Small replacement for the Android-PullToRefresh fork's class com.handmark.pulltorefresh.library.PullToRefreshSwipeList
// (pull-to-refresh around a SwipeMenuListView).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/** Pull-to-refresh around a list with swipe menus. */
public class PullToRefreshSwipeList extends PullToRefreshAdapterViewBase<SwipeMenuListView> {
    public PullToRefreshSwipeList(Context context) {
        super(context);
    }

    public PullToRefreshSwipeList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView listView = new SwipeMenuListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
