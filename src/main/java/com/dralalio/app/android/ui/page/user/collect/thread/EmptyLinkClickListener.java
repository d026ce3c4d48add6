/*
 * Opens the link held by the fragment's loader when the empty view's footer is clicked, and the
 * base listener debounces the clicks.
 */
package com.dralalio.app.android.ui.page.user.collect.thread;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class EmptyLinkClickListener extends DebouncedClickListener {
    final CollectThreadFragment fragment;

    EmptyLinkClickListener(CollectThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read at click time, and an empty or null link makes the click do nothing.
        if (!TextUtils.isEmpty(((CollectThreadLoader) fragment.dataAccessor).emptyLink)) {
            DeepLinkRouter.openUri(((CollectThreadLoader) fragment.dataAccessor).emptyLink,
                    fragment.getActivity(), true);
        }
    }
}
