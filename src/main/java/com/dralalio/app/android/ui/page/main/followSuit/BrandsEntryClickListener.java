/*
 * Click listener that opens the recommended-brands page through the deep link router. It uses
 * FollowAdapter.interestingLink when that link is set, and a fixed card URI otherwise.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 去推荐品牌
 */
class BrandsEntryClickListener extends DebouncedClickListener {
    final FollowSuitFragment fragment;

    BrandsEntryClickListener(FollowSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(FollowAdapter.interestingLink)) {
            DeepLinkRouter.openUri(FollowAdapter.interestingLink, fragment.activity, true);
        } else {
            // This branch runs when interestingLink is null or empty, because TextUtils.isEmpty
            // covers both cases.
            DeepLinkRouter.openUri("cyzs://brandsListCard?type=8&cardId=1432889326", fragment.activity, true);
        }
    }
}
