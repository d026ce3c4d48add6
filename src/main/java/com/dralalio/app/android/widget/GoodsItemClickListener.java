/*
 * Opens a goods item from a media-group list on a debounced tap. A global switch chooses the
 * target: the item's buy link in the in-app web page, or the goods detail page.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {

    final com.dralalio.app.android.widget.MediaGroupGoodsListItemView view;
    final com.dralalio.app.android.bean.CYZSGoods goods;

    GoodsItemClickListener(com.dralalio.app.android.widget.MediaGroupGoodsListItemView view, com.dralalio.app.android.bean.CYZSGoods goods) {
        this.view = view;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The switch is read on every click, so a change to AppContext.mGoodsOpenSwitch takes
        // effect without rebuilding the listener.
        if (StringUtils.isBitSet(AppContext.mGoodsOpenSwitch, 2)) {
            //打开购买链接
            CyzsWebActivity.start(view.context, goods.buyLink);
        } else {
            // Otherwise the detail page gets a one-entry key list built for this item with 12 and
            // the view's group id.
            ArrayList<String> goodsList = new ArrayList<>();
            goodsList.add(GoodsKeyBuilder.buildGoodsKey(goods, 12, view.groupId));
            // The detail page receives only the single key built above, so it sees just this item.
            GoodsDetailActivity.start(view.context, 0, goodsList, 0);
        }
    }
}
