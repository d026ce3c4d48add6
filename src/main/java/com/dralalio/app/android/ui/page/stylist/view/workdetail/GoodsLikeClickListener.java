/*
 * Handles debounced taps on a goods item's like button. It passes the view model and the button to
 * the collect toggle, together with one drawable for each of the two states.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.CollectAnimUtils;

class GoodsLikeClickListener extends DebouncedClickListener {
    final WorkDetailGoodsItemView goodsItem;
    final WorkDetailViewModel model;

    GoodsLikeClickListener(WorkDetailGoodsItemView goodsItem, WorkDetailViewModel model) {
        this.goodsItem = goodsItem;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        CollectAnimUtils.toggleWorkCollect(model, goodsItem.likeButton, R.drawable.like_icon, R.drawable.mid_dislike_icon);
    }
}
