/*
 * Starts a link share for the goods card from the GoodsCardData and the image captured when the
 * listener was built. The share link, title and path are taken straight from the data.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;

class GoodsCardShareClickListener extends DebouncedClickListener {

    final GoodsCardActivity activity;
    final GoodsCardData info;
    final CYZSImage image;

    GoodsCardShareClickListener(GoodsCardActivity goodscardactivity, GoodsCardData goodscarddata, CYZSImage cyzsimage) {
        activity = goodscardactivity;
        info = goodscarddata;
        image = cyzsimage;
    }

    /**
     * Example: with shareContent empty and shareImage set, the title is sent as the content and
     * shareImage as the image; with both empty, the title and the captured image's image are sent.
     */
    @Override
    public void onDebouncedClick(View view) {
        // Content falls back to the title, the share image to the card image
        ShareActivity.launchLinkShare(activity, info.shareLink, info.title, TextUtils.isEmpty(info.shareContent) ? info.title : info.shareContent, TextUtils.isEmpty(info.shareImage) ? image.image : info.shareImage, info.path);
    }
}
