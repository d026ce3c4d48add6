package com.dralalio.app.android.ui.page.fashion.list2;

import android.view.View;

import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the carousel item's link, using the adapter's context.
 */
class MostInClickListener extends SafeClickListener{
    final MostInPagerAdapter adapter;
    final MostIN item;


    MostInClickListener(MostInPagerAdapter ad,MostIN it){
        adapter = ad;
        item = it;
    }
    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(item.link, adapter.context, true);
    }
}
