/*
 * Opens the goods detail page when a goods item in a group list is tapped, handling the tap in the
 * debounced click hook. The item's data is read from the view holder's mData at click time, so it
 * reflects whatever the holder is bound to then.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {
    final GoodsGroupViewHolder holder;

    GoodsItemClickListener(GoodsGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Open the goods detail page with the key built for this item.
        ArrayList<String> arrayList = new ArrayList<String>();
        // The key joins the goods id, the source type chosen against 38 by pickNonZero, the sub
        // type chosen against "3" by preferNonEmpty, and ydCustom.
        arrayList.add(GoodsKeyBuilder.joinKey(
                holder.mData.goodsId,
                GoodsKeyBuilder.pickNonZero(
                        38,
                        holder.mData.sourceType
                ),
                GoodsKeyBuilder.preferNonEmpty(
                        "3",
                        holder.mData.sourceSubType
                ),
                holder.mData.ydCustom
        ));
        // Started from the holder's context with 0 as the second argument and a list holding only
        // this one key.
        GoodsDetailActivity.startForResult(holder.mContext, 0, arrayList);
    }
}
