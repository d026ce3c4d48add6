/*
 * Reacts to keyword changes in the suit search input by scheduling a delayed lookup through the
 * activity's handler, which SuitSearchHandler turns into requestSearch.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.ui.page.search.widget.OnKeywordSelectedListener;
import com.dralalio.app.android.utils.LogUtil;

/**
 * description : 主体搜索文字变换监听器
 */
class SuitSearchTextListener implements OnKeywordSelectedListener {

    final SearchSuitActivity activity;

    SuitSearchTextListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordSelected(String searchResult) {
        // Any pending lookup is cancelled first, so only the latest keyword is searched; typing a,
        // ab and abc within 500 ms sends only abc.
        activity.handler.removeMessages(1001);
        // Only in input mode 1 is anything scheduled; in other modes the pending lookup is just
        // cancelled.
        if (activity.searchInput.getMode() == 1) {
            if (TextUtils.isEmpty(searchResult)) {
                // An empty keyword clears the input and schedules nothing.
                activity.searchInput.clear();
            } else {
                LogUtil.debug(" search result in edit callback" + searchResult);
                // debounce: the lookup runs 500 ms after the last change
                Message msg = Message.obtain();
                msg.what = 1001;
                msg.obj = searchResult;
                activity.handler.sendMessageDelayed(msg, 500L);
            }
        }
    }
}
