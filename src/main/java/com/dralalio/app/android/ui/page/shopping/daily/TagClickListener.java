/*
 * Debounced click on a daily section's tag text that opens the goods waterfall screen for that tag
 * from the owning adapter's context, passing only the tag.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.TagsGoodsWaterfallActivity;

class TagClickListener extends DebouncedClickListener {
    final DailyViewHolder holder;
    final String tag;

    TagClickListener(DailyViewHolder holder, String tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        TagsGoodsWaterfallActivity.start(holder.owner.context, null, this.tag, null);
    }
}
