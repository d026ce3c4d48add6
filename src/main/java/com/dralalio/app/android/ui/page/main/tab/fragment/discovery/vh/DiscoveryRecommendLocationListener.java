/*
 * Opens the location chooser screen when the location area of the discovery recommend card is
 * tapped, with taps debounced by the base class. No analytics event is sent and the stored model
 * is never read; the holder only supplies the context used to launch the activity.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.ui.page.tomorrow.LocationChooserListActivity;

public final class DiscoveryRecommendLocationListener extends DebouncedClickListener {
    final DiscoveryRecommendVH holder;
    final DiscoveryRecommendModel model;

    DiscoveryRecommendLocationListener(DiscoveryRecommendVH holder, DiscoveryRecommendModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        LocationChooserListActivity.launch(this.holder.mContext);
    }
}
