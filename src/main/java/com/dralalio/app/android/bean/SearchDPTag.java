/*
 * Parses search-result category blocks. Each block holds the non-empty tag strings from a "tags"
 * object, plus a description, an image and the image's size. parseJsonToList runs
 * parseJsonToObject over every value of an outer object.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索结果分类
 */
public class SearchDPTag {

    /**
     * Eight category codes, 1 through 8, each one distinct.
     */
    public static final int SEARCH_DP_CATE_BELLY = 7;// 肚子
    public static final int SEARCH_DP_CATE_FAT = 2;// 胖
    public static final int SEARCH_DP_CATE_SHORTY = 4;// 矮个
    public static final int SEARCH_DP_CATE_ARM = 8;// 手臂
    public static final int SEARCH_DP_CATE_LEG = 3;// 腿
    public static final int SEARCH_DP_CATE_PP = 6;// 翘臀
    public static final int SEARCH_DP_CATE_GROUP = 1;// 搭配
    public static final int SEARCH_DP_CATE_SKIN = 5;// 美肤
    
	public ArrayList<String> tags = new ArrayList<String>();
	public String description;
	public String image;
	public int width;
	public int height;

	public static SearchDPTag parseJsonToObject(JSONObject json) {

		if (json == null)
			return null;

		SearchDPTag info = new SearchDPTag();
		JSONObject ts = json.optJSONObject("tags");
		if (ts != null) {
			List<String> keys = CollectionUtils.toList(ts.keys());
			for (String k : keys) {
				// Tag values are read as strings and empty ones are skipped, so the list holds
				// only non-empty text; the keys themselves are dropped.
				String tag = ts.optString(k);
				if (!TextUtils.isEmpty(tag))
					info.tags.add(tag);
			}
		}

		info.description = json.optString("description");
		info.image = json.optString("image");
		info.width = json.optInt("width");
		info.height = json.optInt("height");

		return info;
	}

	public static ArrayList<SearchDPTag> parseJsonToList(JSONObject json) {
		if (json == null)
			return null;
		ArrayList<SearchDPTag> list = new ArrayList<SearchDPTag>();
		List<String> keys = CollectionUtils.toList(json.keys());
		for (String key : keys) {
			SearchDPTag tag = SearchDPTag
					.parseJsonToObject(json.optJSONObject(key));
			// Every key yields one element, so a value that is not an object becomes a null entry,
			// because parseJsonToObject returns null for it.
			list.add(tag);
		}
		return list;
	}
}
