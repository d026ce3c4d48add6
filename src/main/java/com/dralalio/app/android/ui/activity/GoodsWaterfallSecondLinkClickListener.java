/*
 * Follows the link held in the goods card's overTip on a debounced click. The card data object is
 * fixed at construction, but its tip is read only at click time, so a later change to overTip on
 * the same card is what gets opened.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsWaterfallSecondLinkClickListener extends DebouncedClickListener {
    final GoodsWaterfallActivity activity;
    final GoodsCardData goodsCardData;

    GoodsWaterfallSecondLinkClickListener(GoodsWaterfallActivity activity, GoodsCardData goodsCardData) {
        this.activity = activity;
        this.goodsCardData = goodsCardData;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the click do nothing. overTip itself must be non-null.
        if (!TextUtils.isEmpty(goodsCardData.overTip.tipLink)) {
            DeepLinkRouter.openUri(goodsCardData.overTip.tipLink, activity, true);
        }
    }
}
