/*
 * Debounced click handler that opens a chat with the goods owner. It passes the owner's id, name
 * and type, plus the goods converted by CYZSGGoodsModel.converToGoods.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

class ContactOwnerClickListener extends DebouncedClickListener {
    final GoodsDetailActivity activity;

    ContactOwnerClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Taps before the detail or its owner info is loaded do nothing.
        if (activity.goodsDetail != null && activity.goodsDetail.ownerInfo != null) {
            // The numeric user id is passed on as a string.
            MessageBoardActivity.startChatWithGoods(activity,
                    String.valueOf(activity.goodsDetail.ownerInfo.getUserId()),
                    activity.goodsDetail.ownerInfo.username,
                    activity.goodsDetail.ownerInfo.userType,
                    CYZSGGoodsModel.converToGoods(activity.goodsDetail));
        }
    }
}
