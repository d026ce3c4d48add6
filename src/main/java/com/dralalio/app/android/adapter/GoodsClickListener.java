/*
 * Opens the goods detail screen for one CYZSGoods when its cell image is tapped, handling the tap
 * in onDebouncedClick of DebouncedClickListener.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

//点击单品项，跳转到单品详情页面
class GoodsClickListener extends DebouncedClickListener {
    final GoodsGridAdapter adapter;

    final CYZSGoods goods;

    GoodsClickListener( GoodsGridAdapter gridAdapter, final CYZSGoods cyzsGoods ) {
        adapter = gridAdapter;
        goods = cyzsGoods;
    }

    @Override
    public void onDebouncedClick( final View view ) {
        // The detail screen receives a one-element key list that GoodsKeyBuilder builds for this
        // goods, with both index arguments set to 0.
        final ArrayList< String > keys = new ArrayList< String >();
        final String key = GoodsKeyBuilder.buildGoodsKey(goods, 24, "");
        keys.add( key );
        GoodsDetailActivity.start(adapter.context, 0, keys, 0);
    }
}
