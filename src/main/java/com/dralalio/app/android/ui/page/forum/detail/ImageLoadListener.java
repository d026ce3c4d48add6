/*
 * Once the image pipeline sets the final image, this listener computes the displayed height for
 * the adapter's fixed imageWidth. It then lays the image's marks over the given layout via
 * SuitUtils.showMarkList.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.graphics.drawable.Animatable;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.SuitUtils;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {

    final ForumPostDetailAdapter adapter;
    final CYZSImage image;
    final RelativeLayout layout;

    ImageLoadListener(ForumPostDetailAdapter a, CYZSImage c, RelativeLayout r) {
        adapter = a;
        image = c;
        layout = r;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        int width = adapter.imageWidth;
        int height = 0;
        // Bean dimensions win over the decoded ImageInfo. Height scales by the width ratio with
        // integer division, e.g. 400*300/600 = 200 for a 600x400 image shown 300 wide. If neither
        // width is positive, height stays 0.
        if (image.width > 0) {
            height = image.height * width / image.width;
        } else if (imageInfo != null && imageInfo.getWidth() > 0) {
            height = imageInfo.getHeight() * width / imageInfo.getWidth();
        }
        SuitUtils.showMarkList(adapter.context, width, height, image.marks, layout, true);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
