/*
 * Handles a debounced tap on the buy control by opening the goods size chooser for this suit,
 * passing its user id, suit id, discount and source fields along.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;

class BuyClickListener extends DebouncedClickListener {
    final DPYXNewDetailActivity activity;
    final CYZSSuit suit;

    BuyClickListener(DPYXNewDetailActivity activity, CYZSSuit suit) {
        this.activity = activity;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // TextUtils.isEmpty treats null as empty, so a missing user id or suit id makes the tap do
        // nothing.
        if (!TextUtils.isEmpty(suit.userId) && !TextUtils.isEmpty(suit.suitId)) {
            // The chooser is started for a result, so its outcome is delivered back to this
            // activity.
            GoodsSizeChooserActivity.startChooserForResult(
                    activity,
                    suit.userId,
                    suit.suitId,
                    26,
                    suit.discount,
                    suit.sourceType,
                    suit.sourceSubType,
                    suit.ydCustom
            );
        }
    }
}
