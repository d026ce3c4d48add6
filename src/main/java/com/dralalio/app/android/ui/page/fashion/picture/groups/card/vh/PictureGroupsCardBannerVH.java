/*
 * Full-width banner row. Each bind sizes the image view to the screen width using the image's own
 * width and height, then loads the picture into it.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class PictureGroupsCardBannerVH extends BaseViewHolder<CYZSImage> {
    private FitImageView bannerImageView;

    public PictureGroupsCardBannerVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_groups_card_banner);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View view) {
        bannerImageView = (FitImageView) view.findViewById(R.id.pictureGroupsCardBannerImageView);
    }

    @Override
    public void bindTo(CYZSImage data, int position) {
        // The size is set before the load starts, so the view already has its final height when
        // the picture arrives.
        bannerImageView.setWidthFromRatio(AppContext.getScreenWidth(), data.width, data.height);
        ImageLoadUtils.loadImageSized(data.getImage(), bannerImageView, 0);
    }
}
