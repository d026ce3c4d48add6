package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.ViewTreeObserver;

/**
 * Pre-draw hook that gives the subject one line when the description wraps to several lines, or
 * two lines otherwise, then removes itself so it runs once.
 */
class TitleLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FashionTopicMediaAdapter adapter;
    final MediaViewHolder holder;

    TitleLinesPreDrawListener(FashionTopicMediaAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        if (holder.description.getLineCount() > 1) {
            holder.subject.setMaxLines(1);
        } else {
            holder.subject.setMaxLines(2);
        }
        holder.subject.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this frame, so the view is drawn again with the new limit.
        return false;
    }
}
