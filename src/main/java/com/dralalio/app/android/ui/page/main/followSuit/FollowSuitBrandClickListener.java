/*
 * Handles the find-brand button in the empty follow list. When the shared static
 * FollowAdapter.interestingLink is non-empty, it opens that link through DeepLinkRouter. Otherwise
 * it falls back to a fixed brands-list deep link. Either way the fragment's activity is the
 * context.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FollowSuitBrandClickListener extends DebouncedClickListener {

    final FollowSuitListFragment fragment;

    FollowSuitBrandClickListener(FollowSuitListFragment followSuitListFragment) {
        this.fragment = followSuitListFragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(FollowAdapter.interestingLink)) {
            DeepLinkRouter.openUri(FollowAdapter.interestingLink, fragment.activity, true);
        } else {
            DeepLinkRouter.openUri("cyzs://brandsListCard?type=8&cardId=1432889326", fragment.activity, true);
        }
    }
}
