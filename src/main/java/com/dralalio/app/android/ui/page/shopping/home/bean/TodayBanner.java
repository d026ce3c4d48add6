/*
 * Parses a titled today section from JSON, with three rows of images and two spacing values, and
 * decides which rows have enough images to show. The section counts as usable when any one row
 * does.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 今日头条
 * </p>
 *
 */
public class TodayBanner extends CYZSModel {

	public String title;
	public List<CYZSImage> firstBanners;
	public List<CYZSImage> secondBanners;
	public List<CYZSImage> thirdBanners;

	public int lineSpacing;
	public int itemSpacing;

	public static TodayBanner parseObjectFromJSON(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		TodayBanner object = new TodayBanner();
		object.title = obj.optString("title");
		// optInt gives 0 for a missing or non-numeric spacing, and optString gives an empty title
		// for a missing one.
		object.lineSpacing = obj.optInt("lineSpacing");
		object.itemSpacing = obj.optInt("itemSpacing");
		object.firstBanners = CYZSImage.parseListFromJSON(obj.optJSONObject("firstBanners"));
		object.secondBanners = CYZSImage.parseListFromJSON(obj.optJSONObject("secondBanners"));
		object.thirdBanners = CYZSImage.parseListFromJSON(obj.optJSONObject("thirdBanners"));

		return object;
	}

	public static ArrayList<TodayBanner> parseListFromJSON(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		ArrayList<TodayBanner> list = new ArrayList<TodayBanner>();
		// Uses the same key walk as PopularBanner: a value that is not a JSON object yields null
		// and is dropped.
		for (String key : CollectionUtils.toList(obj.keys())) {
			TodayBanner item = parseObjectFromJSON(obj.optJSONObject(key));
			if (item != null) {
				list.add(item);
			}
		}

		return list;
	}

	@Override
	public boolean dataCanUse() {
		// Example: the first row is empty, the second row has one image and the third row has
		// three images; only thirdBannersCanUse is true, and that is enough.
		if (firstBannersCanUse() || secondBannersCanUse() || thirdBannersCanUse()) {
			return true;
		}
		return false;
	}

	public boolean firstBannersCanUse() {
		if (firstBanners == null || firstBanners.size() <= 0) {
			return false;
		}
		return true;
	}

	public boolean secondBannersCanUse() {
		// Needs two or more images, one more than the first row needs.
		if (secondBanners == null || secondBanners.size() <= 1) {
			return false;
		}
		return true;
	}

	public boolean thirdBannersCanUse() {
		// Needs three or more images; two still returns false.
		if (thirdBanners == null || thirdBanners.size() <= 2) {
			return false;
		}
		return true;
	}

}
