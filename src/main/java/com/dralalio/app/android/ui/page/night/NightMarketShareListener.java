/*
 * Opens the night-market share chooser on a debounced click. The link, subject, image and content
 * come from the fragment loader's detail, and nothing happens until a detail with a non-empty
 * share link is loaded.
 */
package com.dralalio.app.android.ui.page.night;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class NightMarketShareListener extends DebouncedClickListener {
    final NightMarketFragment fragment;

    NightMarketShareListener(NightMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.dataLoader.detail != null && !TextUtils.isEmpty(fragment.dataLoader.detail.shareLink)) {
            CYZSShareViewChooser.startNightMarketShare(fragment.activity, fragment.nightMarketId, fragment.dataLoader.detail.shareLink,
                    fragment.dataLoader.detail.subject, fragment.dataLoader.detail.shareImage, fragment.dataLoader.detail.shareContent);
        }
    }
}
