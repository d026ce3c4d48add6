/*
 * Follows the link held in the goods card's noneTip on a debounced click. The card data object is
 * fixed at construction, but its tip fields are read only at click time, so a tip replaced later
 * on the same card is the one opened.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsWaterfallLinkClickListener extends DebouncedClickListener {
    final GoodsWaterfallActivity activity;
    final GoodsCardData goodsCardData;

    GoodsWaterfallLinkClickListener(GoodsWaterfallActivity activity, GoodsCardData goodsCardData) {
        this.activity = activity;
        this.goodsCardData = goodsCardData;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the click do nothing. noneTip itself must be non-null.
        if (!TextUtils.isEmpty(goodsCardData.noneTip.tipLink)) {
            DeepLinkRouter.openUri(goodsCardData.noneTip.tipLink, activity, true);
        }
    }
}
