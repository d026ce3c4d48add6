/*
 * Shows one banner image in the carousel. The constructor attaches a TopBannerClickListener that
 * reads bannerImage on each tap, and bindBanner loads a new image only when a different object is
 * bound.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class TopBannerVH extends RecyclerView.ViewHolder {
    final TopBannersVH topBannersVH;
    private CYZSDraweeView imageView;
    CYZSImage bannerImage;

    public TopBannerVH(TopBannersVH topBannersVH, View view) {
        super(view);
        this.topBannersVH = topBannersVH;
        this.imageView = (CYZSDraweeView) view.findViewById(R.id.image);
        imageView.setOnClickListener(new TopBannerClickListener(this, topBannersVH));
    }

    public void bindBanner(CYZSImage bannerImage) {
        // Identity check: the same CYZSImage bound again is not reloaded.
        if (this.bannerImage != bannerImage) {
            this.bannerImage = bannerImage;
            ImageLoadUtils.loadImageSized(bannerImage.image, imageView, 600);
        }
    }
}
