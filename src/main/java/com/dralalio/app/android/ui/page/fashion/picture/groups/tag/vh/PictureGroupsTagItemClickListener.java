/*
 * Click handler for a picture-group row. It copies the row model's id, picture count and content
 * into a FashionPictureGroupModel and opens AtlasActivity with it. The list of group ids and the
 * tag name come from static fields of the adapter model and the loader, so they reflect whatever
 * those classes last stored, not state held by this listener.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.atlas.fullscreen.AtlasActivity;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.loader.PictureGroupsTagLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;

class PictureGroupsTagItemClickListener implements ItemClickListener {
    final PictureGroupsTagContentVH contentVH;
    final PictureGroupsTagListModel model;

    PictureGroupsTagItemClickListener(PictureGroupsTagContentVH contentVH, PictureGroupsTagListModel model) {
        this.contentVH = contentVH;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View v) {
        FashionPictureGroupModel fashionPictureGroupModel = new FashionPictureGroupModel();
        fashionPictureGroupModel.pictureGroupId = model.getPictureGroupId();
        fashionPictureGroupModel.pictureCount = model.getPictureCount();
        fashionPictureGroupModel.content = model.getContent();
        // The row's image view is passed along with the start call; mContext comes from the
        // holder's base class.
        AtlasActivity.start(contentVH.mContext, PictureGroupsTagAdapterModel.pictureGroupIds, PictureGroupsTagLoader.tagName, 1, "", fashionPictureGroupModel, contentVH.itemImage);
    }
}
