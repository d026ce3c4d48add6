/*
 * Opens the topic module's "more" link through the deep link router on each debounced click. The
 * link is read from the module at click time, not when the listener is built. The layout supplies
 * the context for the navigation.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTopicModule;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class TopicMoreClickListener extends DebouncedClickListener {
    final HomePageTopLayout layout;
    final HomePageTopicModule module;

    TopicMoreClickListener(HomePageTopLayout homePageTopLayout, HomePageTopicModule homePageTopicModule) {
        this.layout = homePageTopLayout;
        this.module = homePageTopicModule;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(this.module.getMoreLink(), this.layout.getContext(), true);
    }
}
