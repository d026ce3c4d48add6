/*
 * Opens the link of a hot-link item through DeepLinkRouter with the holder's context when its view
 * is tapped. No click statistic is recorded here, unlike the hot-zone callback.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HotLinkClickListener extends DebouncedClickListener {
    final ICYSelectHotLinkViewHolder holder;
    final ICYSelectAdvItemModel model;

    HotLinkClickListener(ICYSelectHotLinkViewHolder holder, ICYSelectAdvItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }
}
