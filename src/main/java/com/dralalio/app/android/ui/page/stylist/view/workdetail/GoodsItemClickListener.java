/*
 * Handles a debounced tap on a goods card's like button by handing the card's model and that
 * button to CollectUtils.toggleCollect.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.CollectUtils;

class GoodsItemClickListener extends DebouncedClickListener {
    final WorkDetailGoodsItemView view;
    final WorkDetailViewModel model;

    GoodsItemClickListener(WorkDetailGoodsItemView view, WorkDetailViewModel model) {
        this.view = view;
        this.model = model;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // likeBtn is the button that WorkDetailGoodsItemView.bind set to selected from
        // isCollected, so the toggle works on that same state.
        CollectUtils.toggleCollect(this.model, this.view.likeBtn, 2130838860, 2130838858);
    }
}
