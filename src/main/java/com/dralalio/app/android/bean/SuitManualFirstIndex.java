/*
 * Parses first-level entries of an outfit handbook index, each with an id, name, image, image size
 * and color string. parseJsonToList feeds every value of an outer object to parseJsonToObj and
 * keeps the non-null results.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿搭手册基础信息一级索引
 */
public class SuitManualFirstIndex {
	public String indexId;
	public String name;
	public String image;
	public int width;
	public int height;
	public String color;

	/**
	 * Any non-null object yields an entry; missing strings become empty and a missing width or
	 * height becomes 0.
	 */
	public static SuitManualFirstIndex parseJsonToObj(JSONObject jsonObject) {

		if (jsonObject == null) {
			return null;
		} else {
			SuitManualFirstIndex manualFirstIndex = new SuitManualFirstIndex();
			manualFirstIndex.indexId = jsonObject.optString("indexId");
			manualFirstIndex.name = jsonObject.optString("name");
			manualFirstIndex.image = jsonObject.optString("image");
			manualFirstIndex.width = jsonObject.optInt("width");
			manualFirstIndex.height = jsonObject.optInt("height");
			manualFirstIndex.color = jsonObject.optString("color");
			return manualFirstIndex;
		}
	}

	public static List<SuitManualFirstIndex> parseJsonToList(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		} else {
			List<SuitManualFirstIndex> firstIndexList = new ArrayList<SuitManualFirstIndex>();
			List<String> keys = CollectionUtils.toList(jsonObject.keys());
			// Declared outside the loop and reassigned on each pass; an entry that is not an
			// object makes parseJsonToObj return null, and it is skipped.
			JSONObject obj;
			SuitManualFirstIndex firstIndex;
			for (String key : keys) {
				obj = jsonObject.optJSONObject(key);
				firstIndex = parseJsonToObj(obj);
				if (firstIndex != null) {
					firstIndexList.add(firstIndex);
				}
			}
			return firstIndexList;
		}
	}
}
