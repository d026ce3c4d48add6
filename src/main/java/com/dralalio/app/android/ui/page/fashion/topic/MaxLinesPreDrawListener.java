/*
 * One-shot pre-draw check that limits a media item's title to one line when its description runs
 * past one line, and to two lines otherwise.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.ViewTreeObserver;

class MaxLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TopicMediaAdapter adapter;
    final ViewHolder holder;

    MaxLinesPreDrawListener(TopicMediaAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        if (holder.descView.getLineCount() > 1) {
            holder.titleView.setMaxLines(1);
        } else {
            holder.titleView.setMaxLines(2);
        }
        holder.titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Removing itself keeps this to a single pass; returning false cancels the current frame,
        // so the next frame draws with the new limit.
        return false;
    }
}
