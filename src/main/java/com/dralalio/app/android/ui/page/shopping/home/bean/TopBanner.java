/*
 * One banner section from the menu response, mapped from JSON by Gson, with a layout type, sizes,
 * items and a more link.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * banner 数据
 *
 */
public class TopBanner extends CYZSModel {

	/**
	 * These carry the same values as the MENU_ constants in GoodsAdapterModel, which uses the
	 * numbers to decide which layouts are kept.
	 */
	public static final int TYPE_SINGLE = 1;// Banner单列显示
	public static final int TYPE_DOUBLE = 2;// Banner双列显示
	public static final int TYPE_FOUR = 4;// Banner四列显示
	public static final int TYPE_HOR_LIST = 5;// Banner水平列表
	public static final int TYPE_DISCOUNT = 6;// memu打折专区
	public static final int TYPE_HOT_LINK = 8;// Banner热区
	public static final int TYPE_AUTO_SCROLL_LIST = 12;// 广告列表

	@SerializedName("type")
	public int type;

	@SerializedName("crossSpace")
	public int crossSpace;

	@SerializedName("height")
	public int height;

	@SerializedName("width")
	public int width;

	@SerializedName("list")
	public List<GoodsMenuItemModel> list;

	@SerializedName("moreLink")
	public String moreLink;

	@SerializedName("sectionHeight")
	public int sectionHeight;

	/**
	 * True for a null or empty item list.
	 */
	public boolean isEmpty() {
		return list == null || list.size() == 0;
	}
}
