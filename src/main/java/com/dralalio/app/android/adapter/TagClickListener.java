/*
 * Opens TagsGoodsWaterfallActivity for a tapped tag, passing only the tag's name and null for the
 * other arguments; clicks arrive through onDebouncedClick from DebouncedClickListener.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.TagsGoodsWaterfallActivity;

class TagClickListener extends DebouncedClickListener {

    final TagGridAdapter adapter;
    final DPTags tags;

    TagClickListener(TagGridAdapter adapter, DPTags tags) {

        this.adapter = adapter;
        this.tags = tags;
    }

    @Override
    public void onDebouncedClick(View v) {
        TagsGoodsWaterfallActivity.start(adapter.context, null, tags.name, null);
    }
}
