/*
 * Opens the link of the first entry in a banner model's list through DeepLinkRouter. The holder's
 * item view supplies the context. onDebouncedClick is the hook inherited from
 * DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.topic.list.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.topic.list.model.BannerAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class BannerFirstClickListener extends DebouncedClickListener {
    final BannerVH bannerHolder;
    final BannerAdapterModel bannerModel;

    BannerFirstClickListener(BannerVH bannerHolder, BannerAdapterModel bannerModel) {
        this.bannerHolder = bannerHolder;
        this.bannerModel = bannerModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty list makes the click do nothing, so get(0) is only reached when an entry
        // exists.
        if (bannerModel.getList() != null && !bannerModel.getList().isEmpty())
            DeepLinkRouter.openUri(bannerModel.getList().get(0).getLink(), bannerHolder.itemView.getContext(), true);
    }
}
