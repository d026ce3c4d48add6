/*
 * Handles taps on an image row. It opens the full-screen atlas with every picture group loaded so
 * far, the shared tag name from PictureGroupsTagLoader, the tapped model and its image view. It
 * then logs an imageClick event tagged with the card id.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.page.atlas.fullscreen.AtlasActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.loader.PictureGroupsTagLoader;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

class PictureGroupsCardImageClickListener implements ItemClickListener {

    final PictureGroupsCardImageVH imageVh;

    PictureGroupsCardImageClickListener(PictureGroupsCardImageVH imageVh) {
        this.imageVh = imageVh;
    }

    @Override
    public void onItemClick(int position, View view) {
        // imageVh.model is read at click time, so the listener follows whichever model the holder
        // bound last.
        AtlasActivity.start(imageVh.mContext, PictureGroupsCardAdapterModel.pictureGroupIds,
                PictureGroupsTagLoader.tagName, 1, "", imageVh.model, imageVh.itemImageView);

        final Map<String, String> data = new HashMap<>();
        data.put("cardid", imageVh.model.cardId);
        EventStats.trackEventWithType(null, "", "pictureGroupCard", "imageClick", data);
    }
}
