/*
 * Records a statistics event when a suit banner is clicked, with clicks debounced. The suit is
 * read from the banner holder at click time, so the holder's current suit is the one tracked.
 */
package com.dralalio.app.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.HashMap;
import java.util.Map;

class SuitBannerClickListener extends DebouncedClickListener {
    final SuitBannerHolder banner;
    final SuitAdapter owner;

    SuitBannerClickListener(SuitBannerHolder banner, SuitAdapter suitAdapter) {
        this.banner = banner;
        this.owner = suitAdapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Banners whose suit link is null or empty record nothing; otherwise the link becomes the
        // event's "type" property.
        if (!TextUtils.isEmpty(banner.suit.link)) {
            Map<String, String> bProperties = new HashMap<>();
            bProperties.put("type", banner.suit.link);
            EventStats.trackEventWithType("pfeedfollowed",
                    "", "banner", "click", bProperties);
        }
    }
}
