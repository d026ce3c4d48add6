/*
 * Item click handler for one tag chip. It opens the tag's link through DeepLinkRouter with the
 * holder's context, passing true as the third argument as the other Antuso listeners do, and
 * records no stats event.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoTagModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AntusoTagClickListener implements ItemClickListener {
    final AntusoTagItemVH holder;
    final AntusoTagModel model;

    AntusoTagClickListener(AntusoTagItemVH antusoTagItemVH, AntusoTagModel antusoTagModel) {
        this.holder = antusoTagItemVH;
        this.model = antusoTagModel;
    }

    @Override
    public void onItemClick(int i, View view) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
    }
}
