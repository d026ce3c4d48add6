/*
 * Holds one adapter row. GoodsAdapterModel fills only the TopBanner for menu rows and only the
 * daily list for the daily row, so the other field stays null and the row's adapterItemType tells
 * which one to read.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;

/**
 * packaging TopBanner and GoodsDailyListModel to a new Model ,in GoodsMenuPage
 * List
 *
 */
public class GoodsMenuAndDailyModel extends CYZSModel {

	private TopBanner topBanner;
	private GoodsDailyListModel goodsDailyListModel;

	public TopBanner getTopBanner() {
		return topBanner;
	}

	public void setTopBanner(TopBanner topBanner) {
		this.topBanner = topBanner;
	}

	public GoodsDailyListModel getGoodsDailyListModel() {
		return goodsDailyListModel;
	}

	public void setGoodsDailyListModel(GoodsDailyListModel goodsDailyListModel) {
		this.goodsDailyListModel = goodsDailyListModel;
	}

}
