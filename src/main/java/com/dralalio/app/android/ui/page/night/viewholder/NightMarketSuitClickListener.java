/*
 * Handles a debounced click on a suit inside a night-market group. It records a click statistic
 * carrying the night market id, then turns the suit into a key. Finally it opens the suit detail
 * screen on that key.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

/**
 * 套装点击事件监听
 */
class NightMarketSuitClickListener extends DebouncedClickListener {
    final NightMarketGroupSuitViewHolder holder;
    final NightMarketDetail detail;
    final CYZSSuit suit;

    NightMarketSuitClickListener(NightMarketGroupSuitViewHolder holder, NightMarketDetail detail, CYZSSuit suit) {
        this.holder = holder;
        this.detail = detail;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The statistic is sent before navigation, so the click is counted even if the screen
        // fails to open.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(113, "3", detail.nightMarketId);
        String suitKey = SuitUtils.toSuitKey(suit, 11, detail.nightMarketId);
        ArrayList<String> list = new ArrayList<>();
        list.add(suitKey);
        // The detail screen takes a list of keys and a start position; a one-item list with
        // position 0 shows just this suit.
        DPYXNewDetailActivity.startSuitList(holder.mContext, list, 0);
    }
}
