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
        // Does nothing until the goods model and its owner info are loaded. The owner id is passed
        // on as a string.
        if (activity.goodsModel != null && activity.goodsModel.ownerInfo != null) {
            MessageBoardActivity.startChatWithGoods(activity,
                    String.valueOf(activity.goodsModel.ownerInfo.getUserId()),
                    activity.goodsModel.ownerInfo.username,
                    activity.goodsModel.ownerInfo.userType,
                    CYZSGGoodsModel.converToGoods(activity.goodsModel));
        }
    }
}
