/*
 * Applies one search response to the screen on the UI thread. On an error it shows the server
 * message, or a network-error toast, and switches to state 1. On success it tracks first-page
 * stats, hands any items to the activity, and updates the shop info unless a paging load set
 * pendingReload. It then switches state by pageIndex and allows paging when items were appended.
 * Either way, a blank keyword clears the goods list.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.TextUtils;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

class SearchResultUiRunnable implements Runnable {
    final SearchResultCallback parent;
    final DataMessage result;

    SearchResultUiRunnable(SearchResultCallback p, DataMessage result) {
        this.parent = p;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isError()) {
            String msg = result.msg;
            // TextUtils.isEmpty treats a null message like an empty one, so both fall back to the
            // network_error string.
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.network_error);
            } else {
                ImageLoadUtils.showToast(msg);
            }
            parent.activity.switchState(1);
        } else {
            parent.activity.tagMode = 0;
            // Current page 2 means the first page was just stored, so the search event is tracked
            // for a new search and not for later pages.
            if (parent.activity.dataAccessor.getCurrentPage() == 2) {
                Map<String, String> m = new HashMap<String, String>();
                // For a first page, emptyGoods is "true" exactly when pageIndex (the server's operator) is 1. The
                // keyword is sent untrimmed.
                m.put("emptyGoods", String.valueOf(parent.activity.dataAccessor.pageIndex == 1));
                m.put("keyword", parent.activity.inputLayout.joinTags(parent.activity.inputLayout.getTagList()));
                EventStats.trackEventWithType("search", "", "search", "goods", m);
            }
            int state;
            // A null or empty list only shows the no-goods toast. The existing items and the
            // drawer stay as they are.
            if ((result.dataList != null) && (0 != result.dataList.size())) {
                parent.activity.onDataLoaded(result);
                if (parent.activity.drawerLayout.isDrawerOpen(parent.activity.filterLayout)) {
                    parent.activity.drawerLayout.closeDrawer(parent.activity.filterLayout);
                }
            } else {
                ImageLoadUtils.showToast("抱歉，没有小主想要的商品~");
            }

            parent.activity.adapterAttached = false;
            // adapterAttached was just set false, so setHasMore always receives false on this
            // path.
            parent.activity.dataAccessor.setHasMore(parent.activity.adapterAttached);

            // PagingScrollListener sets pendingReload before loadNextPage. While it is set, the
            // shop of the response is not handed to the adapters again.
            if (!parent.activity.pendingReload) {
                parent.activity.gridAdapter.setShopInfo(parent.activity.dataAccessor.goodsView);
                parent.activity.goodsAdapter.setCallback(parent.activity.dataAccessor.goodsView);
            }

            // A pageIndex of 1 gives state 3, and any other value gives state 0.
            state = parent.activity.dataAccessor.pageIndex == 1 ? 3 : 0;
            parent.activity.switchState(state);
            // For example, an appendNum of 0 passes false, and 20 passes true.
            parent.activity.setAllowLoadMore(result.appendNum > 0);
        }

        // This also runs after an error, so a blank keyword always ends with an empty goods list.
        if (TextUtils.isEmpty(parent.activity.inputLayout.joinTags(parent.activity.inputLayout.getTagList()).trim())) {
            parent.activity.goodsAdapter.clearItems();
        }

        // autoLoad is cleared last in both branches, so the next idle scroll near the end can
        // start another load.
        parent.activity.autoLoad = false;
    }
}
