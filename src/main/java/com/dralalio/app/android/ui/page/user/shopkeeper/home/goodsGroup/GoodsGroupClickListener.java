/*
 * Debounced click handler for a goods-group cell that opens the goods detail page for the cell's
 * item.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsGroupClickListener extends DebouncedClickListener {
    final GoodsGroupViewHolder holder;

    GoodsGroupClickListener(GoodsGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Builds a one-element list with a key joined from goodsId, sourceType, sourceSubType and
        // ydCustom, with both source fields passed through GoodsKeyBuilder helpers along with a
        // fallback. mData is read at click time, so the key follows the item most recently bound
        // to the holder.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(GoodsKeyBuilder.joinKey(
                holder.mData.goodsId,
                GoodsKeyBuilder.pickNonZero(38, holder.mData.sourceType),
                GoodsKeyBuilder.preferNonEmpty("3", holder.mData.sourceSubType),
                holder.mData.ydCustom
        ));
        GoodsDetailActivity.start(holder.mContext, 0, ids);
    }
}
