/*
 * Opens a link fixed at construction through the deep-link router on a debounced click, using the
 * adapter's context.
 */
package com.dralalio.app.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 链接点击监听器
 */
class LinkClickListener extends DebouncedClickListener {
    final SuitGridAdapter adapter;
    final String link;

    LinkClickListener(SuitGridAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the click do nothing instead of routing.
        if (!TextUtils.isEmpty(link)) {
            DeepLinkRouter.openUri(link, adapter.context, true);
        }
    }
}
