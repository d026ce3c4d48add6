/*
 * View holder that shows one banner image: the constructor inflates the banner row layout,
 * findView keeps its image view, and bindTo loads the given image into it.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class PictureGroupsTagBannerVH extends BaseViewHolder<CYZSImage> {
    private CYZSDraweeView bannerImageView;

    public PictureGroupsTagBannerVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_groups_tag_banner);
    }

    @Override
    public void findView(View view) {
        bannerImageView = (CYZSDraweeView) view.findViewById(R.id.image);
    }

    @Override
    public void bindTo(CYZSImage object, int position) {
        // The size argument here is 0, where content rows pass 500. object must be non-null
        // because getImage is called on it.
        ImageLoadUtils.loadImageSized(object.getImage(), bannerImageView, 0);
    }
}
