/*
 * Click handler for a full-width suit card's collect button. It hands the card's collect button,
 * icon and count views plus the suit to SuitCollectHelper.toggleSuitCollect with true; those views
 * are package-private on the card so this class can pass them.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SuitCollectHelper;

class FashionSuitSingleItemCollectListener extends DebouncedClickListener {

    final FashionSuitSingleItemLay lay;
    final CYZSSuit suit;

    FashionSuitSingleItemCollectListener(FashionSuitSingleItemLay lay, CYZSSuit suit) {
        super();
        this.lay = lay;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitCollectHelper.toggleSuitCollect(lay.collectButton, lay.collectIcon, lay.collectCountView, suit, true);
    }
}
