/*
 * Debounced click handler for a banner tag. It opens the tag's link through DeepLinkRouter, then
 * passes the tag name to the adapter's recordTagClick, which logs the click only when a
 * TagRecommendModel is available.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.View;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener extends DebouncedClickListener {

    final BannerPagerAdapter adapter;
    final SortDPTag.Tag tag;

    TagClickListener(BannerPagerAdapter adapter, SortDPTag.Tag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(tag.link, adapter.context, true);
        adapter.recordTagClick(tag.name);
    }
}
