/*
 * Parses a titled popular section and its images from JSON, and reports the section as usable only
 * when it has at least one image.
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
 * 人气热搜
 * </p>
 *
 */
public class PopularBanner extends CYZSModel {

	public String title;
	public String description;
	public List<CYZSImage> images;

	public static PopularBanner parseObjectFromJSON(JSONObject obj) {
		if (obj == null) {
			return null;
		}

		PopularBanner object = new PopularBanner();
		object.title = obj.optString("title");
		object.description = obj.optString("description");
		// Images are read from a nested JSON object, not an array, and a missing key passes null
		// to CYZSImage.parseListFromJSON.
		object.images = CYZSImage.parseListFromJSON(obj.optJSONObject("images"));

		return object;
	}

	public static ArrayList<PopularBanner> parseListFromJSON(JSONObject obj) {
		if (obj == null) {
			return null;
		}

		ArrayList<PopularBanner> list = new ArrayList<PopularBanner>();
		// Each key's value is parsed as one banner. Values that are not JSON objects give null and
		// are skipped, so the list can be shorter than the key count.
		for (String key : CollectionUtils.toList(obj.keys())) {
			PopularBanner item = parseObjectFromJSON(obj.optJSONObject(key));
			if (item != null) {
				list.add(item);
			}
		}

		return list;
	}

	@Override
	public boolean dataCanUse() {
		if (images == null || images.size() == 0) {
			return false;
		}
		return true;
	}
}
