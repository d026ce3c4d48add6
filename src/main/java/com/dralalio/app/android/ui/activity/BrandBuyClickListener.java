/*
 * On a debounced tap, puts the brand detail activity into state 2 and requests the brand group
 * again, using the activity's brandGroupId and a callback the activity creates.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BrandBuyClickListener extends DebouncedClickListener{

    final BrandDetailActivity activity;

    BrandBuyClickListener(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showState(2);
        activity.controller.getBrandGroup(activity.brandGroupId, activity.createCallback());
    }
}
