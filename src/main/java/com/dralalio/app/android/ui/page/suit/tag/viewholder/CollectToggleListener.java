/*
 * Toggles a tag's collected state on a debounced click: it flips the holder's topItemModel,
 * rebinds the row at once, then asks SuitController to collect or uncollect, passing itself to the
 * matching callback so that callback can reach the same model to revert it.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.listener.DebouncedClickListener;

class CollectToggleListener extends DebouncedClickListener {
    final TopItemVH holder;

    CollectToggleListener(TopItemVH topItemVH) {
        holder = topItemVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Any positive isCollected counts as collected; e.g. a count of 5 drops to 4 before the
        // uncollect request is sent.
        if (holder.topItemModel.isCollected > 0) {
            holder.topItemModel.isCollected = 0;
            holder.topItemModel.collectCount--;
            holder.topItemModel.changed = true;
            holder.bindTo(holder.topItemModel, holder.getAdapterPosition());
            SuitController
                    .getInstance(holder.mContext)
                    .collectTag(0, String.valueOf(holder.topItemModel.tagId),
                            new UncollectCallback(this));
        } else {
            holder.topItemModel.isCollected = 1;
            holder.topItemModel.collectCount++;
            holder.topItemModel.changed = true;
            holder.bindTo(holder.topItemModel, holder.getAdapterPosition());
            SuitController
                    .getInstance(holder.mContext)
                    .collectTag(1, String.valueOf(holder.topItemModel.tagId),
                            new CollectCallback(this));
        }
    }
}
