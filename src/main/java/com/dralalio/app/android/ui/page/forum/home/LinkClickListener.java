/*
 * Debounced tap handler that opens the host fragment's button link through the deep link router.
 * The link is read at tap time, and a null or empty link does nothing.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {

    final ForumHomeFragment fragment;

    LinkClickListener(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(fragment.btnLink)) {
            DeepLinkRouter.openUri(fragment.btnLink, fragment.getContext(), true);
        }
    }
}
