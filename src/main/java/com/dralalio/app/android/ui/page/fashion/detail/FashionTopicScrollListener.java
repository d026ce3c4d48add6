/*
 * On each scroll of the topic list, checks whether the last visible row is within the last two
 * adapter positions. If it is, the listener may request the next page and reports an exposure
 * statistic once. Every scroll is also forwarded to the fragment's page callback, which is fetched
 * from the hosting activity on the first scroll where it is missing.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.controller.StatisticsController;

class FashionTopicScrollListener extends RecyclerView.OnScrollListener {

    final FashionTopicDetailFragment fragment;
    /**
     * Set on the first bottom reach, so the exposure statistic is sent at most once per listener
     * instance.
     */
    boolean hasReportedExposure = false;

    FashionTopicScrollListener(FashionTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (fragment.adapter == null || fragment.getActivity() == null)
            return;
        // With 10 rows, a last visible position of 8 or 9 counts as the bottom.
        if (lastVisibleItem >= fragment.adapter.getItemCount() - 2) {
            // 滑动到了页面底部
            if (fragment.type == 2048 && fragment.hasMoreData && fragment.recommendLoaded) {
                // recommendLoaded is cleared after the request, so further bottom scrolls do not
                // repeat it while it stays false.
                fragment.loadNextPage();
                fragment.recommendLoaded = false;
            }
            if (!hasReportedExposure) {
                hasReportedExposure = true;
                // 曝光埋点 270
                StatisticsController.getInstance(fragment.getActivity()).statClickTypedId(270, 1, "1", fragment.mediaId);
            }
        }
        if (null != fragment.callback) {
            fragment.callback.onScrolled(recyclerView, dx, dy, lastVisibleItem >= fragment.adapter.getItemCount() - 2);
        } else {
            // On a scroll where the callback is missing it is only fetched, not called, so that
            // one scroll is not forwarded.
            fragment.callback = ((FashionTopicViewPagerActivity) fragment.getActivity()).pageListener;
        }
    }
}
