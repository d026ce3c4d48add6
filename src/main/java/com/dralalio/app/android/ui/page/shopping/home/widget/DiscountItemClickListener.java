/*
 * Debounced click handler for one discount goods item. It builds one goods key from the item's
 * model and opens the goods detail screen with a one-element key list. Then it reports the item's
 * advertisement id, as a string, to the item view's result callback when one is set.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class DiscountItemClickListener extends DebouncedClickListener {
    final GoodsMenuDiscountItemView itemView;
    final GoodsMenuItemModel model;

    DiscountItemClickListener(final GoodsMenuDiscountItemView itemView,
                              final GoodsMenuItemModel model) {
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        // The key joins goodsId, sourceType (passed through pickNonZero with 0), sourceSubType
        // (passed through preferNonEmpty with "") and ydCustom, in that order.
        list.add(GoodsKeyBuilder.joinKey(
                model.goodsId, GoodsKeyBuilder.pickNonZero(0, model.sourceType), GoodsKeyBuilder
                        .preferNonEmpty("", model.sourceSubType), model.ydCustom));
        GoodsDetailActivity.start(itemView.getContext(), 0, list);
        // The callback is optional; without it the click still navigates.
        if (itemView.clickListener != null) {
            itemView.clickListener.onResult(String.valueOf(model.advertisementId));
        }
    }
}
