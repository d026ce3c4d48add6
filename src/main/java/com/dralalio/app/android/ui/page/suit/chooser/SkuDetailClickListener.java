/*
 * Opens the goods detail screen for the row at position, passing a list holding a single goods key
 * built from that row's goods. It then records a click statistic with subtype 164, whose reply
 * goes to a SkuDetailStatCallback.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class SkuDetailClickListener extends DebouncedClickListener {
	final GoodsSizeChooserActivity activity;
	final int position;

	SkuDetailClickListener(GoodsSizeChooserActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onDebouncedClick(View v) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(GoodsKeyBuilder.buildGoodsKey(
				((CYZSGoodsDetail) activity.goodsDetails.get(position)).goods, 0, ""));
		GoodsDetailActivity.startForResultWithTab(activity, 0, list, 11, 1);
		StatisticsController.getInstance(activity).recordClickWithSubTypeId(164,
				"", "", new SkuDetailStatCallback(this));
	}
}
