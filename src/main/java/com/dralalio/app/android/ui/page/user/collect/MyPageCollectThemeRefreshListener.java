/*
 * Runs after each theme list load to refresh the page's footer and the hot-topic link.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class MyPageCollectThemeRefreshListener implements ListLoadCallback {
    final MyPageCollectThemeFragment fragment;

    MyPageCollectThemeRefreshListener(MyPageCollectThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {

        // The footer shows only when the list has items and the user is anonymous.
        fragment.setFooterVisible(!fragment.isAdapterEmpty() && AppContext.isAnoymouseUser());
        // The link is hidden whenever emptyLink is empty, whether or not the load succeeded.
        if (TextUtils.isEmpty(fragment.themeLoader.emptyLink)) {
            fragment.hotTopicLink.setVisibility(View.GONE);
        } else {
            fragment.hotTopicLink.setVisibility(View.VISIBLE);
        }
    }
}
