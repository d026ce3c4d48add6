/*
 * Watches scrolling of the card's view tree. It swaps the card's image for the empty value once
 * the card's top is below the screen, and restores the model's image when the card returns.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.ImageLoadUtils;

class GoodsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final CartRecommendGoodsVH vh;

    GoodsScrollListener(CartRecommendGoodsVH vh) {
        this.vh = vh;
    }

    @Override
    public void onScrollChanged() {
        // The location buffer is allocated once and reused on every scroll callback.
        if (vh.mPos == null)
            vh.mPos = new int[2];

        vh.itemView.getLocationOnScreen(vh.mPos);
        if (vh.mPos[1] > AppContext.getScreenHeight()) {//条目的y坐标大于屏幕高度（在屏幕下方）时设置空图片
            vh.isShouldDisplay = true;
            ImageLoadUtils.loadImageSized("", vh.mImageView, 400);
        } else {
            // The image reloads only once per return, because the flag is cleared here.
            if (vh.isShouldDisplay) {//条目回到屏幕内且图片已被清空时，加载正常的图片
                vh.isShouldDisplay = false;
                ImageLoadUtils.loadImageSized(vh.mValue.getImage(), vh.mImageView, 400);
            }
        }
    }
}
