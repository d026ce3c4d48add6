/*
 * On a debounced tap, opens the market detail's image link through DeepLinkRouter, using the
 * owning fragment's activity to open it.
 */
package com.dralalio.app.android.ui.page.night;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class NightMarketImageClickListener extends DebouncedClickListener{
    final NightMarketViewPagerFragment owner;
    NightMarketImageClickListener(NightMarketViewPagerFragment owner){
        this.owner = owner;
    }
    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(owner.marketData.detail.imageLink, owner.activity, true);
    }
}
