/*
 * Tracks scrolling of the detail list. Each callback stores the first and last visible positions
 * on the activity for showImagesAt, records a one-time statistic when the list nears its end, and
 * hides or shows the bottom bar by the accumulated scroll distance. The layout manager and the bar
 * height are looked up once and then cached.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;

class DetailScrollListener extends RecyclerView.OnScrollListener {

    final ForumPostDetailActivity activity;

    DetailScrollListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    LinearLayoutManager layoutManager;

    private int headerHeight = 0; //薄板高度

    private int scrolledDistance = 0; //滚动距离

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.adapter == null) {
            return;
        }
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        }
        activity.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        activity.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = ((ForumPostDetailAdapter) activity.adapter).getItemCount();
        if (headerHeight == 0) {
            headerHeight = (int) activity.getResources().getDimension(R.dimen.thread_detail_bottom_height);
        }
        // Near-end test: for example, first visible 10 plus 5 children plus 1 gives 16, which
        // fires for a list of 16 items; endReported limits the statistic to once per page.
        if (!activity.endReported && activity.firstVisiblePosition + visibleItemCount + 1 >= totalItemCount) {
            StatisticsController.getInstance(activity).statClickTypedId(270, 2, "2", activity.threadId);
            activity.endReported = true;
        }
        scrolledDistance += dy;
        if (dy != 0) {
            // The bar is hidden only on a positive dy once the net distance exceeds the bar
            // height; any negative dy shows it again, and dy 0 leaves it unchanged.
            if (scrolledDistance > headerHeight && dy > 0) {
                activity.bottomLayout.setVisibility(View.INVISIBLE);//向上滚动 隐藏
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);//向下滚动 显示
            }
        }
    }
}
