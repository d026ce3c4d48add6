/*
 * Turns a tap on a promotion row into a PromotionDialogCloseEvent of type
 * GOODS_DETAIL_PROMOTION_DIALOG_CLOSE, posted on the default EventBus with a Bundle holding the
 * tapped position.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog.vh;

import android.os.Bundle;
import android.view.View;

import com.dralalio.app.android.event.PromotionDialogCloseEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

class PromotionDialogClickListener implements ItemClickListener {

    final GoodsDetailPromotionDialogVH viewHolder;

    PromotionDialogClickListener(GoodsDetailPromotionDialogVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle mBundle = new Bundle();
        // Subscribers must read this same key string to get the position.
        mBundle.putInt("click_position", position);
        PromotionDialogCloseEvent mEvent = new PromotionDialogCloseEvent(EventType.GOODS_DETAIL_PROMOTION_DIALOG_CLOSE, mBundle);
        EventBus.getDefault().post(mEvent);
    }
}
