/*
 * Worker-thread task that places a list of tags in list order through EditPhotoTagUtils.placeTag,
 * with gap 0 and slot 0.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;

import java.util.ArrayList;
import java.util.List;

//批量加载标签的Task
    final class TagPlacementTask implements Runnable {
        final RelativeLayout layout;
        final List tags;
        final Context context;
        final boolean animate;

        TagPlacementTask(RelativeLayout layout, List tags, Context context, boolean animate) {
            this.layout = layout;
            this.tags = tags;
            this.context = context;
            this.animate = animate;
        }

        @Override
        public void run() {
            // One box list is shared across the loop, so each tag is moved clear of the boxes
            // placed for earlier tags.
            ArrayList<Rect> rectArrayList = new ArrayList<>();
            int width = layout.getWidth();
            int height = layout.getHeight();
            // A layout not yet measured reports zero width or height, and then no tag is placed at
            // all.
            if (width != 0 && height != 0) {
                for (FilterSubItem item : (List<FilterSubItem>)tags) {
                    EditPhotoTagUtils.placeTag(rectArrayList, width, height, 0, 0, item, context, layout, animate);
                }
            }
        }
    }
