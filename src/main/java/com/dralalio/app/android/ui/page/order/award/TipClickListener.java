/*
 * Debounced click handler for the award tip that opens the bound model's link through
 * DeepLinkRouter, using the tip view's context.
 */
package com.dralalio.app.android.ui.page.order.award;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TipClickListener extends DebouncedClickListener {

    final OrderAwardTipLay tipLay;

    TipClickListener(OrderAwardTipLay tipLay) {
        this.tipLay = tipLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The model stays null until a valid bind, so clicks before that do nothing.
        if (tipLay.model != null)
            DeepLinkRouter.openUri(tipLay.model.link, tipLay.context, true);
    }
}
