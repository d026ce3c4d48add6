/*
 * TagsViewHolder.bindTags posts this with a 16 ms delay for each tag whose selected value is 1.
 * When it runs, it asks the hosting RelatedGoodsActivity to scroll to that tag's index, and it
 * does nothing if the view's context is another kind. run reads only index and view.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.ui.page.icon.goods.RelatedGoodsActivity;

import java.util.List;

final class ScrollToTagRunnable implements Runnable {
    final int index;
    final TagsViewHolder holder;
    final List tags;
    final View rootView;
    final View view;

    @Override
    public final void run() {
        Context context = this.view.getContext();
        RelatedGoodsActivity activity = (RelatedGoodsActivity)(context instanceof RelatedGoodsActivity ? context : null);
        if (activity != null) {
            activity.scrollToIndex(this.index);
        }

    }

    ScrollToTagRunnable(int index, View view, TagsViewHolder holder, List tags, View rootView) {
        this.index = index;
        this.holder = holder;
        this.tags = tags;
        this.rootView = rootView;
        this.view = view;
    }
}
