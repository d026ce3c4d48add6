/*
 * Debounced click on a carousel image that opens the item's link through the deep-link router,
 * using the owning adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import android.view.View;

import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MostInClickListener extends DebouncedClickListener{
    final MostInPagerAdapter adapter;
    final MostIN item;


    MostInClickListener(MostInPagerAdapter ad,MostIN it){
        adapter = ad;
        item = it;
    }
    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(item.link, adapter.context, true);
    }
}
