/*
 * Worker-thread task that places one tag through EditPhotoTagUtils.placeTag with gap 0 and slot 0.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;

import java.util.ArrayList;

/**
 * 加载单个标签的Task
 */
final class SingleTagPlacementTask implements Runnable {
    final RelativeLayout layout;
    final FilterSubItem tagData;
    final Context context;
    final boolean animate;

    SingleTagPlacementTask(RelativeLayout layout, FilterSubItem tagData, Context context, boolean animate) {
        this.layout = layout;
        this.tagData = tagData;
        this.context = context;
        this.animate = animate;
    }

    @Override
    public void run() {
        // The fresh box list means there is no overlap check against other tags. Unlike the batch
        // task, a zero layout width is not skipped: x then becomes 0, so the tag gets the fallback
        // box.
        EditPhotoTagUtils.placeTag(new ArrayList<Rect>(), layout.getWidth(), layout.getHeight(), 0, 0, tagData, context, layout, animate);
    }
}
