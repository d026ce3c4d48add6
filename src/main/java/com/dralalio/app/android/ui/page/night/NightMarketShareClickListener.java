/*
 * Handles debounced taps on the share control by opening the night market share chooser with the
 * market id and the detail's link, subject, image and text.
 */
package com.dralalio.app.android.ui.page.night;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class NightMarketShareClickListener extends DebouncedClickListener{
    final NightMarketViewPagerFragment owner;
    NightMarketShareClickListener(NightMarketViewPagerFragment owner){
        this.owner = owner;
    }
    @Override
    public void onDebouncedClick(View view) {
        // Nothing opens unless the detail exists and carries a non-empty share link.
        if (owner.marketData.detail != null && !TextUtils.isEmpty(owner.marketData.detail.shareLink)) {
            CYZSShareViewChooser.startNightMarketShare(owner.activity, owner.marketId, owner.marketData.detail.shareLink,
                    owner.marketData.detail.subject, owner.marketData.detail.shareImage, owner.marketData.detail.shareContent);
        }
    }
}
