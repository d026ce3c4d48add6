/*
 * Debounced click handler for one footer keyword. When the keyword has a link, it reports a click
 * event carrying the keyword name and then opens that link.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSMediaTag;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 关键字点击监听
 */
class FooterKeywordClickListener extends DebouncedClickListener {
    final FashionFooterVH holder;
    final CYZSMediaTag tag;

    FooterKeywordClickListener(FashionFooterVH holder, CYZSMediaTag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A keyword without a link does nothing, not even the stat event, so only keywords that
        // lead somewhere are counted.
        if (!TextUtils.isEmpty(tag.link)) {
            // 点击关键字统计
            Map<String, String> params = new HashMap<>();
            params.put("keyword", tag.name);
            EventStats.trackEventWithType("", "", "mediaKeyword", "click", params);

            DeepLinkRouter.openUri(tag.link, holder.mContext, true);
        }
    }
}
