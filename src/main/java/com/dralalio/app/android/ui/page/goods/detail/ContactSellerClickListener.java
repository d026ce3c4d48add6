/*
 * Opens the message board with the goods' owner when the contact-seller button is tapped. It
 * passes the owner's user id as a string, the username, the userType and the goods converted from
 * goodsInfo.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

class ContactSellerClickListener extends DebouncedClickListener {

    final GoodsDetailActivity activity;

    ContactSellerClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both goodsInfo and ownerInfo must be present; otherwise the tap does nothing.
        if (activity.goodsInfo != null && activity.goodsInfo.ownerInfo != null) {
            MessageBoardActivity.start(activity, String.valueOf(activity.goodsInfo.ownerInfo.getUserId()), activity.goodsInfo.ownerInfo.username, activity.goodsInfo.ownerInfo.userType, CYZSGGoodsModel.converToGoods(activity.goodsInfo));
        }
    }
}
