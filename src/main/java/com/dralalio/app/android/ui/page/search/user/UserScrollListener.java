/*
 * Hides the soft keyboard for the search field whenever the results scroll, whatever positions or
 * scroll state are passed in.
 */
package com.dralalio.app.android.ui.page.search.user;

import com.dralalio.app.android.ui.page.search.widget.OnSearchScrollListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class UserScrollListener implements OnSearchScrollListener {

    final SearchUserActivity activity;

    UserScrollListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
        ImageLoadUtils.hideSoftInput(this.activity, this.activity.searchEdit);
    }
}
