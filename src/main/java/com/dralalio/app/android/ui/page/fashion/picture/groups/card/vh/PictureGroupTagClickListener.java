/*
 * Click handler for one footer tag chip. When the tag has a link, it logs a mediaKeyword click
 * event with the tag text as the keyword, then opens the link through the deep-link router using
 * the footer holder's context.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupTag;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class PictureGroupTagClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final PictureGroupTag tag;

    PictureGroupTagClickListener(PictureGroupsCardFooterVH footerVh, PictureGroupTag tag) {
        this.footerVh = footerVh;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A tag without a link does nothing at all, not even the logging.
        if (!TextUtils.isEmpty(tag.link)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("keyword", tag.tag);
            EventStats.trackEventWithType("", "","mediaKeyword","click", data);
            DeepLinkRouter.openUri(tag.link, footerVh.mContext, true);
        }
    }
}
