/*
 * Opens the link of the second entry in a banner model's list through DeepLinkRouter. The holder's
 * item view supplies the context. onDebouncedClick is the hook inherited from
 * DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.topic.list.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.topic.list.model.BannerAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class BannerSecondClickListener extends DebouncedClickListener {
    final BannerVH bannerHolder;
    final BannerAdapterModel bannerModel;

    BannerSecondClickListener(BannerVH bannerHolder, BannerAdapterModel bannerModel) {
        this.bannerHolder = bannerHolder;
        this.bannerModel = bannerModel;
    }

    @Override
    public void onDebouncedClick(View v) {

        // size() > 1 is needed because index 1 is read; a list of size 0 or 1 makes the click do
        // nothing rather than throw.
        if (bannerModel.getList() != null && bannerModel.getList().size() > 1)
            DeepLinkRouter.openUri(bannerModel.getList().get(1).getLink(), bannerHolder.itemView.getContext(), true);
    }
}
