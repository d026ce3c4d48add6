package com.dralalio.app.android.ui.page.search.goods;

import android.os.Bundle;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.event.SearchHistoryEvent;
import com.dralalio.app.android.event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives search results and records history. All view updates are handed to
 * SearchResultUiRunnable.
 */
class SearchResultCallback implements ResultCallback {
    final SearchGoodsActivity activity;

    SearchResultCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DataMessage result) {
        // The list adapter reports clicks with the keywords of this search.
        activity.goodsAdapter.setSelectedTags(activity.dataAccessor.getFilterTags());
        AppContext.getAppHandler().removeMessages(1);
        // Only a first page (current page 2 right after page 1 was stored) with at least one item
        // saves the trimmed current keyword to history and posts it on EventBus.
        if ((activity.dataAccessor.getCurrentPage() == 2)
                && (result.appendNum > 0)) {
            activity.showRecommend(activity.inputLayout.joinTags(activity.inputLayout.getTagList()).trim());
            Bundle b = new Bundle();
            b.putString("key", activity.inputLayout.joinTags(activity.inputLayout.getTagList()).trim());
            EventBus.getDefault().post(new SearchHistoryEvent(EventType.SEARCH_GOODS_RECENTLY_HISTORY, b));
        }

        // Views are touched only inside SearchResultUiRunnable, which runOnUiThread runs on the UI
        // thread.
        activity.runOnUiThread(new SearchResultUiRunnable(this, result));
    }
}
