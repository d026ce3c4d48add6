/*
 * Opens the product feedback list for the bound goods on a tap, with repeated taps debounced by
 * the DebouncedClickListener base. The holder supplies the Context and the model supplies the
 * goods id.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;

/**
 * 打开商品反馈列表
 */
class FeedbackClickListener extends DebouncedClickListener {

    final GoodsDetailExtraFixedViewHolder holder;
    final GoodsDetailExtraModel model;

    FeedbackClickListener(GoodsDetailExtraFixedViewHolder holder, GoodsDetailExtraModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty goodsId makes the tap do nothing, so the unread counter is left
        // untouched as well.
        if (!TextUtils.isEmpty(model.goodsId)) {
            // The app-wide unread feedback count is cleared just before the list is opened.
            AppContext.unReadFeedbackCount = 0;
            FeedbackListActivity.start(holder.mContext, null, model.goodsId, null, null);
        }
    }
}
