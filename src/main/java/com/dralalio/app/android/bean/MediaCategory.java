/*
 * Parses channel tabs from JSON. parseJsonToList walks the keys of an object, passes each value to
 * parseJsonToObj and keeps the non-null results. Each result holds a tab name, id and brief, read
 * as strings that are empty when absent.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页-流行 频道
 */
public class MediaCategory {

	public String tabName;
	public String tabId;
	public String tabBrief;

	public static MediaCategory parseJsonToObj(JSONObject jsonObj) {
		if (jsonObj == null)
			return null;
		MediaCategory category = new MediaCategory();
		category.tabName = jsonObj.optString("tabName");
		category.tabId = jsonObj.optString("tabId");
		category.tabBrief = jsonObj.optString("tabBrief");
		return category;
	}

	/**
	 * Null input gives null; an object with no object-valued entries gives an empty list.
	 */
	public static List<MediaCategory> parseJsonToList(JSONObject jsonObj) {
		if (jsonObj == null)
			return null;
		List<MediaCategory> list = new ArrayList<MediaCategory>();
		List<String> keys = CollectionUtils.toList(jsonObj.keys());
		for (String key : keys) {
			MediaCategory mediaCategory = MediaCategory.parseJsonToObj(jsonObj
					.optJSONObject(key));
			if (mediaCategory != null)
				list.add(mediaCategory);
		}
		return list;
	}
}
