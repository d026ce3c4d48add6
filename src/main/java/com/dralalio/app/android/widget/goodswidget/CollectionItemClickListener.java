/*
 * Opens the goods detail page when a collection card is clicked; the base DebouncedClickListener
 * delivers the clicks through onDebouncedClick.
 */
package com.dralalio.app.android.widget.goodswidget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class CollectionItemClickListener extends DebouncedClickListener {
    final CYZSGoodsCollectionItemLay lay;
    final CYZSGoods goods;

    CollectionItemClickListener(CYZSGoodsCollectionItemLay lay, CYZSGoods goods) {
        this.lay = lay;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The detail page gets a one-item key list built from the goods and the card's current
        // position and tag, and opens at index 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(GoodsKeyBuilder.buildGoodsKey(goods, lay.position, lay.tag));
        GoodsDetailActivity.start(lay.context, 0, list, lay.sourceType);
        // The optional goodsIdListener gets the goods id only after the detail page has been
        // started.
        if (lay.goodsIdListener != null) {
            lay.goodsIdListener.onResult(goods.goodsId);
        }
    }
}
