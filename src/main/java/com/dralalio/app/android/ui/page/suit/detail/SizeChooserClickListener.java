/*
 * Buy button handler: opens the goods size chooser for the bound suit with request code 26, and
 * the activity turns an OK result into the add-to-cart animation. Nothing happens when the suit's
 * user id or suit id is empty.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;

class SizeChooserClickListener extends DebouncedClickListener {

    final DPYXNewDetailActivity activity;
    final CYZSSuit suit;

    SizeChooserClickListener(DPYXNewDetailActivity activity, CYZSSuit suit) {
        this.activity = activity;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View targetView) {
        if (!TextUtils.isEmpty(suit.userId) && !TextUtils.isEmpty(suit.suitId))
            GoodsSizeChooserActivity.startChooserForResult(activity, suit.userId, suit.suitId, 26, suit.discount,
                    suit.sourceType, suit.sourceSubType, suit.ydCustom);
    }
}
