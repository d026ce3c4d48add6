package com.dralalio.app.android.ui.page.fashion.list2;

import android.view.View;

import com.dralalio.app.android.bean.SortDPTag.Tag;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the tag's link, then records the tag click for statistics.
 */
class TagClickListener extends SafeClickListener{
    final MostInPagerAdapter adapter;
    final Tag tag;

    TagClickListener(MostInPagerAdapter ad,Tag t){
        adapter = ad;
        tag =t;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(tag.link, adapter.context, true);
        adapter.trackTagClick(tag.name);
    }
}
