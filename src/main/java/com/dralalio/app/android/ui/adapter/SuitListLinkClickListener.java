/*
 * On a debounced click, opens the stored link through DeepLinkRouter and then forwards the click
 * to the adapter's listener, if one is set.
 */
package com.dralalio.app.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 通用跳转点击监听器
 */
class SuitListLinkClickListener extends DebouncedClickListener {
    final SuitListAdapter adapter;
    final String link;

    SuitListLinkClickListener(SuitListAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link does nothing at all, so the adapter's listener is not told either.
        if (!TextUtils.isEmpty(link)) {
            DeepLinkRouter.openUri(link, adapter.context, true);
            if (adapter.clickListener != null) {
                adapter.clickListener.onClick(v);
            }
        }
    }
}
