/*
 * On tap, opens the fragment's empty-state link through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.SocialContentSource;
import com.dralalio.app.android.data.SocialUserSource;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class UserFollowClickListener extends DebouncedClickListener {
    final UserFollowListFragment fragment;

    UserFollowClickListener(UserFollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        String url;
        // dataAccessor must be a SocialContentSource when isContent is true and a SocialUserSource
        // otherwise, or the cast throws ClassCastException.
        if (fragment.isContent) {
            url = ((SocialContentSource) fragment.dataAccessor).emptyLink;
        } else {
            url = ((SocialUserSource) fragment.dataAccessor).emptyLink;
        }

        // A null or empty link makes the tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.openUri(url, fragment.getContext(), true);
        }
    }
}
