/*
 * Records a media-link click statistic when a goods item reports a result. It extracts the link id
 * from the bound goods' link and, only when that id is non-empty, sends it with the page's
 * mediaId.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.text.TextUtils;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.utils.UrlUtils;

import java.util.HashMap;

class FashionGoodsLinkClickListener implements ResultCallback<String> {

    final FashionGoodsViewHolder goodsViewHolder;

    FashionGoodsLinkClickListener(FashionGoodsViewHolder fashionGoodsViewHolder) {
        this.goodsViewHolder = fashionGoodsViewHolder;
    }

    /**
     * Reads the holder's mData at callback time, so the link tracked belongs to whatever goods the
     * recycled holder shows at that moment.
     */
    @Override
    public void onResult(String str) {
        String linkId = UrlUtils.getLinkId(this.goodsViewHolder.mData.link);
        if (!TextUtils.isEmpty(linkId)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("mediaId", this.goodsViewHolder.adapter.mediaDetail.mediaId);
            hashMap.put("linkId", linkId);
            EventStats.trackEventWithType("", "", "mediaLink", "click", hashMap);
        }
    }
}
