/*
 * On a click, opens the goods detail page for one chooser row and then sends a click statistic.
 * The reply to that statistic is handled by DetailClickStatCallback.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class OpenDetailClickListener extends DebouncedClickListener {
    final int position;
    final GoodsSizeChooserActivity activity;

    OpenDetailClickListener(GoodsSizeChooserActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsKeys = new ArrayList<>();
        // The key is built from the row's goods with 0 and an empty string, and the detail page
        // gets a one-element key list.
        String key = GoodsKeyBuilder.buildGoodsKey(activity.goodsDetails.get(position).goods, 0, "");
        goodsKeys.add(key);
        GoodsDetailActivity.startWithFrom(activity, 0, goodsKeys, 1, 11);
        StatisticsController.getInstance(activity).statClickWithSubType(
                164,
                "",
                "",
                new DetailClickStatCallback(this)
        );
    }
}
