/*
 * Builds the grid's view holders from the view type that each item model carries in
 * adapterItemType. The banner is tagged 0 in PictureGroupsTagAdapterModel.convert, and title and
 * content items are tagged 1 and 2 in their constructors. So each model from findList maps to one
 * holder.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh.PictureGroupsTagBannerVH;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh.PictureGroupsTagContentVH;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh.PictureGroupsTagTitleVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class PictureGroupsTagAdapter extends CYZSBaseAdapter<CYZSModel> {

    public PictureGroupsTagAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;

        switch (viewType){
            case PictureGroupsTagAdapterModel.PICTURE_GROUPS_TAG_BANNER_TYPE:
                baseViewHolder = new PictureGroupsTagBannerVH(context,parent);
                break;
            case PictureGroupsTagAdapterModel.PICTURE_GROUPS_TAG_TITLE_TYPE:
                baseViewHolder = new PictureGroupsTagTitleVH(context,parent);
                break;
            case PictureGroupsTagAdapterModel.PICTURE_GROUPS_TAG_CONTENT_TYPE:
                baseViewHolder = new PictureGroupsTagContentVH(context,parent);
                break;
        }

        // A view type other than these three leaves baseViewHolder null, and null is returned.
        return baseViewHolder;
    }
}
