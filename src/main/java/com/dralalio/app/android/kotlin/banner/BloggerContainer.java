/*
 * Owner-side state for the pull gesture: a refreshing flag and the navigation bar view.
 */
package com.dralalio.app.android.kotlin.banner;

import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;

public interface BloggerContainer {
    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    BloggerNavibarView getNavibarView();
}
