/*
 * Handles a debounced tap on the forum search entry: opens the loader's search link as a deep link
 * when it has one, otherwise starts the plain search screen.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.loader.ForumContentLoader;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchClickListener extends DebouncedClickListener {
    final ForumNewHomeFragment fragment;

    SearchClickListener(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Casting dataAccessor requires it to be a ForumContentLoader; a null or empty link falls
        // back to SearchActivity.
        if (!TextUtils.isEmpty(((ForumContentLoader)this.fragment.dataAccessor).searchLink)) {
            DeepLinkRouter.openUri(((ForumContentLoader)this.fragment.dataAccessor).searchLink, this.fragment.activity, true);
        } else {
            SearchActivity.start(this.fragment.activity);
        }

    }
}
