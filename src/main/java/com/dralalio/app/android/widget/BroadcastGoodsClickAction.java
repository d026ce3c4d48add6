/*
 * Debounced click action that opens the goods detail page for the goods entry of one broadcast
 * item.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class BroadcastGoodsClickAction extends DebouncedClickListener{

    final BroadcastContentView view;
    final ShopkeeperBroadcast.Content content;

    BroadcastGoodsClickAction(BroadcastContentView v, ShopkeeperBroadcast.Content cnt) {
        view = v;
        content = cnt;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsKeys = new ArrayList<>();
        // The detail page takes a list of keys, and here the list holds just one key. It is built
        // from content.goods with the fixed arguments 13 and an empty string.
        goodsKeys.add(GoodsKeyBuilder.buildGoodsKey(content.goods, 13,""));
        GoodsDetailActivity.start(view.context,
                0,
                goodsKeys);
    }
}
