package com.dralalio.app.android.utils;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;

/**
 * A click on a suit's package-discount view opens the size chooser for that suit, for a result,
 * as the suit detail's own size button does.
 */
class GoodsSizeClickListener extends DebouncedClickListener {
    private final String userId;
    private final String suitId;
    private final Context context;
    private final int discount;
    private final int sourceType;
    private final String sourceSubType;
    private final String ydCustom;

    GoodsSizeClickListener(String userId, String suitId, Context context, int discount, int sourceType, String sourceSubType, String ydCustom) {
        this.userId = userId;
        this.suitId = suitId;
        this.context = context;
        this.discount = discount;
        this.sourceType = sourceType;
        this.sourceSubType = sourceSubType;
        this.ydCustom = ydCustom;
    }

    @Override
    public void onDebouncedClick(View v) {
        GoodsSizeChooserActivity.startChooserForResult(context, userId, suitId, 26, discount, sourceType, sourceSubType, ydCustom);
    }
}
