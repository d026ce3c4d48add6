/*
 * Hides the soft keyboard whenever the recommendation panel reports a scroll, whatever the scroll
 * arguments are.
 */
package com.dralalio.app.android.ui.page.search.user;

import com.dralalio.app.android.ui.page.search.widget.OnScrollListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class KeyboardHideScrollListener implements OnScrollListener {
    final SearchUserActivity activity;

    KeyboardHideScrollListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int dx, int dy, int newState, int height) {
        ImageLoadUtils.hideSoftInput(this.activity, this.activity.searchInput);
    }
}
