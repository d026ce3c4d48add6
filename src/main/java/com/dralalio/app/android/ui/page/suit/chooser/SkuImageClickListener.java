/*
 * Opens a zoomable image pager with one picture per color group of the row's CartSkuLayout, each
 * captioned with its color. The pager starts at the selected color. It then records a click
 * statistic with subtype 165, answered by SkuImageStatCallback.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.widget.CartSkuLayout;

import java.util.ArrayList;

class SkuImageClickListener extends DebouncedClickListener {
	final GoodsSizeChooserActivity activity;
	final CartSkuLayout layout;
	final int position;

	SkuImageClickListener(GoodsSizeChooserActivity activity,
			CartSkuLayout layout, int position) {
		this.activity = activity;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onDebouncedClick(View v) {
		ArrayList<String> imageUrls = new ArrayList<String>();
		ArrayList<String> imageTexts = new ArrayList<String>();
		int currentIndex = layout.getSelectedColorIndex();
		// A negative index, meaning no color is selected, starts the pager at the first image.
		currentIndex = (currentIndex < 0) ? 0 : currentIndex;
		ArrayList<ArrayList<OrderSKU>> groups = layout.getColorSkuGroups();
		for (int i = 0; i < groups.size(); i++) {
			ArrayList<OrderSKU> skus = groups.get(i);
			// Only the first SKU of each non-empty group supplies its image and caption.
			if (skus != null && skus.size() > 0) {
				OrderSKU sku = skus.get(0);
				// A SKU without its own image takes the goods image, and keeps it afterwards
				// because the value is written back onto the SKU.
				if (TextUtils.isEmpty(sku.image)) {
					sku.image = ((CYZSGoodsDetail) activity.goodsDetails.get(position)).goods.image;
				}
				imageUrls.add(sku.image);
				String idx = "款式颜色：" + sku.color;
				imageTexts.add(idx);
			}
		}
		ImageZoomViewerPager.start(activity, imageUrls,
				imageTexts, currentIndex);
		StatisticsController.getInstance(activity).recordClickWithSubTypeId(165,
				String.valueOf(1), "", new SkuImageStatCallback(this));
	}
}
