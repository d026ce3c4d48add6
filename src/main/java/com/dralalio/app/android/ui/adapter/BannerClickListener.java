/*
 * Handles a tap on a banner row in the search results by opening the banner's link and then
 * recording an advertisement click event.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener{
    final SearchGoodsAdapter adapter;
    final int position;

    BannerClickListener(SearchGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {

        // Reads the item at the position captured when the row was bound, so the list must not
        // shift before the tap.
        DeepLinkRouter.openUri(adapter.items.get(position).goodsBanner.link,adapter.context,true);
        EventStats.trackEventWithType("search","","advertisement","clickGoods",null);

    }
}
