/*
 * On a click, opens a full-screen image pager with one page per colour group of a row's SKU layout
 * and starts at the selected colour. It then sends a click statistic handled by
 * ImageClickStatCallback.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.widget.CartSkuLayout;

import java.util.ArrayList;

class ShowImageClickListener extends DebouncedClickListener {
    final CartSkuLayout skuLayout;
    final int position;
    final View view;
    final GoodsSizeChooserActivity activity;

    ShowImageClickListener(GoodsSizeChooserActivity activity, CartSkuLayout skuLayout, int position, View view) {
        this.activity = activity;
        this.skuLayout = skuLayout;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> descs = new ArrayList<>();
        ArrayList<View> subviews = new ArrayList<>();

        int pagerIndex = skuLayout.getSelectedColorIndex();
        // A negative selected index is clamped to 0, so the pager then opens on its first page.
        if (pagerIndex < 0) pagerIndex = 0;
        ArrayList<ArrayList<OrderSKU>> colorSkus = skuLayout.getColorGroups();
        for (int i = 0; i < colorSkus.size(); i++) {
            ArrayList<OrderSKU> skus = colorSkus.get(i);
            // Null or empty colour groups are skipped; each remaining group contributes one page,
            // represented by its first SKU.
            if (skus != null && skus.size() > 0) {
                OrderSKU sku = skus.get(0);
                // A SKU with no image gets the row's goods image written into the SKU object
                // itself, so the fallback stays in the layout's data for later clicks.
                if (TextUtils.isEmpty(sku.image)) {
                    sku.image = activity.goodsDetails.get(position).goods.image;
                }
                imageUrls.add(sku.image);
                // The caption is a fixed label followed by the SKU's colour.
                descs.add("款式颜色：" + sku.color);
                // The same row view is passed for every page.
                subviews.add(view);
            }
        }
        ImageZoomViewerPager.startWithPaths(activity, imageUrls, descs, subviews, pagerIndex, true);
        StatisticsController.getInstance(activity).statClickWithSubType(
                165,
                "1",
                "",
                new ImageClickStatCallback(this)
        );
    }
}
