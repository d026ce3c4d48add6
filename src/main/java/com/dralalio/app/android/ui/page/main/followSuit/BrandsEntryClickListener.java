package com.dralalio.app.android.ui.page.main.followSuit;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.utils.UriRouter;

/**
 * 去推荐品牌
 */
class BrandsEntryClickListener extends SafeClickListener {
    final FollowSuitFragment fragment;

    BrandsEntryClickListener(FollowSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        // Prefers the link the adapter received. Otherwise it falls back to a fixed brands-list
        // route.
        if (!TextUtils.isEmpty(FollowAdapter.interestingLink)) {
            UriRouter.routeSimple(FollowAdapter.interestingLink, fragment.activity, true);
        } else {
            UriRouter.routeSimple("cyzs://brandsListCard?type=8&cardId=1432889326", fragment.activity, true);
        }
    }
}
