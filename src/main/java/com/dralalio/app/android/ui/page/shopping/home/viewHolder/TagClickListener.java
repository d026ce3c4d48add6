/*
 * Debounced click handler for the more-tags text in GoodsDailyVH: it starts
 * TagsGoodsWaterfallActivity with the holder's context and the tag captured at bind time, and
 * passes null for the other two arguments.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.TagsGoodsWaterfallActivity;

class TagClickListener extends DebouncedClickListener {
    final GoodsDailyVH goodsDailyVH;
    final String tag;

    TagClickListener(GoodsDailyVH holder, String tag) {
        goodsDailyVH = holder;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        TagsGoodsWaterfallActivity.start(goodsDailyVH.mContext, null, tag, null);
    }
}
