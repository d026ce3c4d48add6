/*
 * View holder for a title row in the tag list; bindTo puts the model's title text into the
 * TextView found in findView.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagTitleModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class PictureGroupsTagTitleVH extends BaseViewHolder<PictureGroupsTagTitleModel> {


    private TextView titleText;

    public PictureGroupsTagTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_group_tag_hot);
    }

    @Override
    public void findView(View view) {
        titleText = (TextView) view.findViewById(R.id.title);
    }

    @Override
    public void bindTo(PictureGroupsTagTitleModel object, int position) {
        // findView must have run before this, or titleText is still null.
        titleText.setText(object.getTitle());
    }
}
