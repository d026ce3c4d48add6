/*
 * Finishes adding a sticker once its material image has loaded. It gives the bitmap to the
 * MaterialStickerView, attaches the layout's load callback, and, when asked to scroll to it, makes
 * the new sticker the selected one.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dralalio.app.android.bean.stylist.Material;

class StickerImageLoadListener implements ImageLoadingListener {
    final StyListCreateWorkLay layout;
    final MaterialStickerView sticker;
    final Material material;
    final boolean scrollTo;

    StickerImageLoadListener(StyListCreateWorkLay layout, MaterialStickerView sticker, Material material, boolean scrollTo) {
        this.layout = layout;
        this.sticker = sticker;
        this.material = material;
        this.scrollTo = scrollTo;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    /**
     * A failed load leaves the sticker without an image and unselected.
     */
    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            sticker.setImage(bitmap, material, layout);
            sticker.setOnStickerListener(layout.createLoadCallback());
            // A sticker whose material is marked isPre is never auto-selected; indexOf returns -1
            // when the sticker is not in stickerViews, and that value is passed on unchanged.
            if (scrollTo && !material.isPre) {
                layout.selectedIndex = layout.stickerViews.indexOf(sticker);
                layout.selectIndex(layout.selectedIndex);
                layout.refreshButtons();
            }
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
