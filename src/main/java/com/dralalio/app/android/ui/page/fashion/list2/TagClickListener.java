/*
 * Debounced click on a carousel tag icon that opens the tag's link with the adapter's context,
 * then records a tag-click statistic under the tag's name.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import android.view.View;

import com.dralalio.app.android.bean.SortDPTag.Tag;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener extends DebouncedClickListener{
    final MostInPagerAdapter adapter;
    final Tag tag;

    TagClickListener(MostInPagerAdapter ad,Tag t){
        adapter = ad;
        tag =t;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(tag.link, adapter.context, true);
        adapter.trackTagClick(tag.name);
    }
}
