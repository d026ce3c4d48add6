/*
 * Runs after each work list load. It sets footer visibility and, the first time it runs while
 * isLoadingMore is false, shows or hides the footer link based on nextLink.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class MyPageCollectWorkRefreshListener implements ListLoadCallback {
    final MyPageCollectWorkFragment fragment;

    MyPageCollectWorkRefreshListener(MyPageCollectWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {

        // The footer shows only when the list has items and the user is anonymous.
        fragment.setFooterVisible(!fragment.isAdapterEmpty() && AppContext.isAnoymouseUser());
        // Setting the flag here means later results skip this block until something else clears
        // isLoadingMore.
        if (!fragment.isLoadingMore) {
            fragment.isLoadingMore = true;
            if (TextUtils.isEmpty(fragment.workLoader.nextLink)) {
                fragment.footerLink.setVisibility(View.GONE);
            } else {
                fragment.footerLink.setVisibility(View.VISIBLE);
                // The link listener is attached only when a nextLink exists at this moment.
                fragment.footerLink.setOnClickListener(new MyPageCollectWorkLinkClickListener(this));
            }
        }
    }
}
