package com.dralalio.app.android.widget;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Once the tag icon is loaded, keeps the width applyIconLayout gave the tag view and sets its
 * height from the icon's aspect ratio.
 */
class ChuanyiTagLoadListener extends BaseControllerListener<ImageInfo> {
    final ChuanyiTagView tagView;

    ChuanyiTagLoadListener(ChuanyiTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        if (tagView.getLayoutParams() != null) {
            tagView.setWidthByAspect(tagView.getLayoutParams().width, imageInfo);
        }
    }
}
