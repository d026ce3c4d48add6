/*
 * Debounces keyword changes in the search input. Each change cancels any pending search message.
 * While the input is in state 1, an empty keyword closes the drop-down, and any other keyword
 * queues a search 500 ms later.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.ui.page.search.widget.OnKeySelectedListener;
import com.dralalio.app.android.utils.LogUtil;

class SuitQueryChangeCallback implements OnKeySelectedListener
{
    final SearchSuitActivity activity;

    SuitQueryChangeCallback(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeySelected(final String searchKeyword) {
        // Removing the pending message first means only the last keyword typed within 500 ms
        // reaches SuitMessageHandler; for example, keys at 0, 200 and 400 ms lead to a single
        // search at 900 ms.
        this.activity.handler.removeMessages(1001);
        if (this.activity.searchInputLay.getState() == 1) {
            if (TextUtils.isEmpty(searchKeyword)) {
                this.activity.searchInputLay.dismissDropDown();
            }
            else {
                LogUtil.debug(" search result in edit callback" + searchKeyword);
                final Message message = Message.obtain();
                message.what = 1001;
                message.obj = searchKeyword;
                this.activity.handler.sendMessageDelayed(message, 500L);
            }
        }
    }
}
