/*
 * Opens the full-screen atlas for the picture group that contains a clicked picture. It also
 * records an "unionimage" click statistic carrying the page's mediaId and the picture's group id.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.atlas.fullscreen.AtlasActivity;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.utils.ObjectUtils;

import java.util.HashMap;
import java.util.List;

class FashionPictureClickListener extends DebouncedClickListener {

    final FashionPictureViewHolder pictureViewHolder;

    FashionPictureClickListener(FashionPictureViewHolder fashionPictureViewHolder) {
        this.pictureViewHolder = fashionPictureViewHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Nothing happens if the holder has no data, its image is null, or findPictureGroup
        // returns null or an empty list; in those cases no statistic is sent either.
        if (this.pictureViewHolder.data != null && this.pictureViewHolder.data.image != null) {
            List<FashionPictureGroupModel> findPictureGroup = this.pictureViewHolder.findPictureGroup();
            if (ObjectUtils.isNotEmpty(findPictureGroup)) {
                // Passes the whole group together with the tapped model and its image view.
                AtlasActivity.start(this.pictureViewHolder.mContext, findPictureGroup, "", 0, "", this.pictureViewHolder.data, this.pictureViewHolder.imageView);
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", this.pictureViewHolder.adapter.mediaDetail.mediaId);
                // The group id is turned into a string by concatenating it with an empty string.
                hashMap.put("imageUnionId", "" + this.pictureViewHolder.data.pictureGroupId);
                EventStats.trackEventWithType("", "", "unionimage", "click", hashMap);
            }
        }
    }
}
