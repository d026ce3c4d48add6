/*
 * Handles a debounced tap on a recommended keyword. It makes the item's name the activity's
 * keyword, reapplies the input keywords, and reports the click to statistics.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;

class KeywordRecommendClickListener extends DebouncedClickListener {
    final GoodsImageAdapter adapter;
    final GoodsImageInfo item;

    KeywordRecommendClickListener(GoodsImageAdapter adapter,GoodsImageInfo item) {
        this.adapter = adapter;
        this.item =item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // If the adapter's context is not a SearchGoodsActivity, the tap does nothing and no
        // statistic is sent.
        if (adapter.context instanceof SearchGoodsActivity) {
            SearchGoodsActivity sga = (SearchGoodsActivity) adapter.context;
            sga.setKeyword((item).name);
            sga.applyKeywords(sga.getInputKeywords(), false);
            // Reported as type 178 with the item name as subtype. StatisticsCallback only logs a
            // success.
            StatisticsController.getInstance(AppContext.baseContext).statClickWithSubType(178, "", (item).name, (new StatisticsCallback(this)));
        }
    }
}
