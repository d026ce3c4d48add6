/*
 * Opens a full-screen image pager for GoodsShopDialog with one page per color group, starting at
 * the selected color. It reads the SKU layout's color groups and uses the first SKU of each group
 * for that page's image and caption. It may also send a click statistic.
 */
package com.dralalio.app.android.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

class GoodsShopImageClickListener extends DebouncedClickListener {
    final GoodsShopDialog dialog;

    GoodsShopImageClickListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList descriptions = new ArrayList();
        ArrayList imageViews = new ArrayList();
        int position = this.dialog.skuLayout.getSelectedColorIndex();
        // With no color selected the index is negative, and it is clamped to the first page.
        if (position < 0) {
            position = 0;
        }
        ArrayList<ArrayList<OrderSKU>> skuGroups = this.dialog.skuLayout.getColorGroups();
        for (int i = 0; i < skuGroups.size(); i++) {
            ArrayList<OrderSKU> skuList = skuGroups.get(i);
            // Null or empty groups add no page.
            if (skuList != null && skuList.size() > 0) {
                OrderSKU orderSKU = skuList.get(0);
                // A SKU with no image of its own takes the goods image, and the assignment stays
                // on that OrderSKU object.
                if (TextUtils.isEmpty(orderSKU.image)) {
                    orderSKU.image = this.dialog.goods.image;
                }
                imageUrls.add(orderSKU.image);
                descriptions.add("款式颜色：" + orderSKU.color);
                imageViews.add(this.dialog.imageView);
            }
        }
        ImageZoomViewerPager.startWithPaths(this.dialog.hostActivity, imageUrls, descriptions, imageViews, position, true);
        // The statistic is sent only when maxQuantity is exactly 2.
        if (this.dialog.maxQuantity == 2) {
            StatisticsController.getInstance(this.dialog.hostActivity).statClickWithSubType(165, "0", "", new GoodsShopSkuStatCallback(this));
        }
    }
}
