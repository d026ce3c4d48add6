/*
 * View holder for one picture-group row in a tag list. findView caches the image and count views.
 * bindTo loads the group's cover, shows a picture-count badge for groups with more than one
 * picture, and installs a click listener that opens the full-screen atlas from this row.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class PictureGroupsTagContentVH extends BaseViewHolder<PictureGroupsTagListModel> {

    public PictureGroupsTagContentVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_groups_tag_content);
    }

    /**
     * Package-private because PictureGroupsTagItemClickListener passes this view to
     * AtlasActivity.start.
     */
    CYZSDraweeView itemImage;
    private TextView imageCount;

    @Override
    public void findView(View view) {
        itemImage = (CYZSDraweeView) view.findViewById(R.id.item_image);
        imageCount = (TextView) view.findViewById(R.id.image_count);
    }

    @Override
    public void bindTo(PictureGroupsTagListModel object, final int position) {
        ImageLoadUtils.loadImageSized(object.getImage(), itemImage, 500);
        // Counts of 0 or 1 hide the badge, and a count of 3 shows "x3". Both branches set the
        // visibility, so a reused holder never keeps the previous row's badge state.
        if (object.getPictureCount() <= 1) {
            imageCount.setVisibility(View.GONE);
        } else {
            imageCount.setVisibility(View.VISIBLE);
            imageCount.setText("x" + object.getPictureCount());
        }
        // A new listener is made on each bind, so a click uses this row's current model rather
        // than one captured by an earlier binding.
        setItemClickListener(new PictureGroupsTagItemClickListener(this, object));
    }
}
