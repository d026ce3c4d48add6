package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.callback.SafeClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the model's link when the hot-link item as a whole is clicked. Unlike the zone callback,
 * it logs nothing.
 */
class HotLinkClickListener extends SafeClickListener {
    final ICYSelectHotLinkViewHolder holder;
    final ICYSelectAdvItemModel model;

    HotLinkClickListener(ICYSelectHotLinkViewHolder holder, ICYSelectAdvItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(model.link, holder.mContext, true);
    }
}
