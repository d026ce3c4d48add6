/*
 * Holds one banner image, binds a suit to it and records a show event when the suit has a link.
 * The click listener is attached once in the constructor and is given this holder, so it sees
 * whichever suit was bound last.
 */
package com.dralalio.app.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.HashMap;
import java.util.Map;

class SuitBannerHolder {
    final SuitAdapter owner;
    private CYZSDraweeView image;
    CYZSSuit suit;

    SuitBannerHolder(SuitAdapter owner, View view) {
        this.owner = owner;
        image = (CYZSDraweeView) view.findViewById(R.id.banner_image);
        image.setOnClickListener(new SuitBannerClickListener(this, owner));
    }

    void bindSuit(CYZSSuit _suit) {
        // Rebinding the same suit object does nothing, so the image reload and the show event
        // happen only when the bound suit changes. Because suit starts null, the first bind always
        // proceeds.
        if (_suit == suit) return;
        suit = _suit;
        image.setWidthFromRatio(owner.itemWidth, suit.getImageWidth(), suit.getImageHeight());
        ImageLoadUtils.loadImageNoHolder(suit.image, image, 300);
        // The show event is sent only for a non-empty link, carrying the link under the key
        // "type".
        if (!TextUtils.isEmpty(suit.link)) {
            Map<String, String> typeMap = new HashMap<String, String>();
            typeMap.put("type", suit.link);
            EventStats.trackEventWithType("pfeedfollowed", "", "banner", "show", typeMap);
        }
    }
}
