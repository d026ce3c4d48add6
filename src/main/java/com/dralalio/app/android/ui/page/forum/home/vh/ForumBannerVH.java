/*
 * Binds one banner model to a single image sized from the picture's own width and height, loads
 * that picture and attaches a click listener that gets this holder and the banner.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.model.ForumBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 论坛首页  Banner
 */
public class ForumBannerVH extends BaseViewHolder<ForumBannerModel> {

    private CYZSImageView bannerImage;

    public ForumBannerVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_banner_item_view);
    }

    @Override
    public void findView(View view) {
        bannerImage = (CYZSImageView) view.findViewById(R.id.banner_image);
    }

    @Override
    public void bindTo(ForumBannerModel forumBanner, int position) {
        // With a null banner or a null image nothing is changed, so a reused holder keeps the
        // picture and click listener from its last bind.
        if (forumBanner != null && forumBanner.getImage() != null) {
            // 101 dp is passed together with the image's width and height, so the shown box
            // follows the source picture's aspect ratio.
            bannerImage.setHeightFromRatio(ScreenUtils.dpToPx(101.0F), forumBanner.getImage().getWidth(), forumBanner.getImage().getHeight());
            ImageLoadUtils.loadImageSized(forumBanner.getImage().getImage(), bannerImage, 400);
            bannerImage.setOnClickListener(new BannerClickListener(this, forumBanner));
        }
    }
}
