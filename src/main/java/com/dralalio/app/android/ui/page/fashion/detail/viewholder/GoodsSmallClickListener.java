/*
 * Item click handler for a small goods card, working like the large-card handler. It reads the
 * holder's link and media detail at click time, may log a mediaLink click, and then opens the
 * link.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击小图单品
 */
class GoodsSmallClickListener implements ItemClickListener {
    final FashionGoodsSmallVH holder;

    GoodsSmallClickListener(FashionGoodsSmallVH holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, View v) {
        if (holder.textModel != null && !TextUtils.isEmpty(holder.textModel.link)) {
            // 统计点击数量
            String linkId = UrlUtils.getLinkId(holder.textModel.link);
            // Both a parsed link id and the media detail are required for the stat. Without them,
            // navigation still happens and the click is not counted.
            if (!TextUtils.isEmpty(linkId) && holder.mediaDetail != null) {
                Map<String, String> params = new HashMap<>();
                params.put("mediaId", holder.mediaDetail.mediaId);
                params.put("linkId", linkId);
                EventStats.trackEventWithType("", "", "mediaLink", "click", params);
            }

            DeepLinkRouter.openUri(holder.textModel.link, holder.mContext, true);
        }
    }
}
