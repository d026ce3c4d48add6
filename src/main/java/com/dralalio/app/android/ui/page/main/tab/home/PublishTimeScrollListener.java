/*
 * Scroll listener for a channel list. On each scroll it stores the first visible position on the
 * fragment. When that position is valid and the adapter has items, it formats that item's publish
 * time and sends it, with the tab position, to the fragment's TimeUpdateCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

/**
 * 列表滚动时, 同步显示当前条目的发布时间
 *
 */
public final class PublishTimeScrollListener extends RecyclerView.OnScrollListener {
    final HomePageChannelFragment fragment;
    private final LinearLayoutManager layoutManager;

    final CYZSHeaderAndFooterRecyclerView recyclerView;

    PublishTimeScrollListener(HomePageChannelFragment fragment, CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other kind of layout manager leaves this null, so the stored position becomes -1 and
        // no time update is sent.
        this.layoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // findFirstVisibleItemPosition gives -1 when no item is visible, which the check below
        // treats the same way as having no layout manager.
        HomePageChannelFragment.setListPosition(fragment, layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1);

        //控制时间的显示
        if (HomePageChannelFragment.getListPosition(fragment) >= 0 &&
                HomePageChannelFragment.getChannelAdapterOf(fragment).getItems().size() > 0) {
            int publishTime = HomePageChannelFragment.getChannelAdapterOf(fragment).getItems()
                    .get(HomePageChannelFragment.getListPosition(fragment)).getPublishTime();

            TimeUpdateCallback callback = HomePageChannelFragment.getListener(fragment);
            if (callback != null) {
                int tabPosition = HomePageChannelFragment.getTabPosition(fragment);
                String timeText = null;
                // Items from today get a fixed string resource. Other items in the current year
                // get month and day, and older items get month, day and year.
                if (DateUtils.isToday(publishTime)) {
                    timeText = fragment.getString(2131231998);
                } else if (DateUtils.isSameYear(publishTime)) {
                    timeText = DateUtils.formatEnMonthDay(publishTime);
                } else {
                    timeText = DateUtils.formatEnMonthDayYearDot(publishTime);
                }
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeText, "when {\n                 \u2026                        }");

                callback.updateTime(tabPosition, timeText);
            }

        }
    }
}
