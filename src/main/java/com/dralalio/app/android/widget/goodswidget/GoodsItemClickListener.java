/*
 * Handles a click on a goods card: goods with a link are routed through DeepLinkRouter, and all
 * others open the detail page. The base DebouncedClickListener delivers the clicks through
 * onDebouncedClick.
 */
package com.dralalio.app.android.widget.goodswidget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {
    final CYZSGoodsItemLay lay;
    final CYZSGoods goods;

    GoodsItemClickListener(CYZSGoodsItemLay lay, CYZSGoods goods) {
        this.lay = lay;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link falls back to the detail page, using a single key built from the
        // goods and the card's position and tag, opened at index 0.
        if(TextUtils.isEmpty(goods.link)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(GoodsKeyBuilder.buildGoodsKey(goods, lay.position, lay.tag));
            GoodsDetailActivity.start(lay.context, 0, list, lay.sourceType);
        } else {
            DeepLinkRouter.openUri(goods.link, lay.context, true);
        }
        // goodsIdListener is notified on both paths, after navigation has started.
        if (lay.goodsIdListener != null) {
            lay.goodsIdListener.onResult(goods.goodsId);
        }
    }
}
