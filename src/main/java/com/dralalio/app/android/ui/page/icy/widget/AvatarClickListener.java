/*
 * Handles taps on the owner avatar block. It first calls the layout's callback, if one is set,
 * with an empty string. It then opens the owner's avatarLink through DeepLinkRouter using the
 * layout's context.
 */
package com.dralalio.app.android.ui.page.icy.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.bean.ICYOwnerInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AvatarClickListener extends DebouncedClickListener {

    final ICYCommonAvatarLay layout;
    final ICYOwnerInfoModel model;

    AvatarClickListener(ICYCommonAvatarLay layout, ICYOwnerInfoModel model) {
        this.layout = layout;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (layout.callback != null) {
            layout.callback.onResult("");
        }
        DeepLinkRouter.openUri(model.avatarLink, layout.context, true);
    }
}
