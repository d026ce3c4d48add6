/*
 * Parses second-level entries of the outfit handbook index. Each entry adds a description to the
 * fields the first level has: id, name, image, image size and color. The list parser walks the
 * keys of an outer object and keeps each object-valued entry.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿搭手册基础信息二级索引
 */
public class SuitManualSecondIndex {
	public String subIndexId;
	public String name;
	public String description;
	public String image;
	public int width;
	public int height;
	public String color;

	public static SuitManualSecondIndex parseJsonToObj(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		} else {
			// Every field is read with an opt getter, so absent keys give empty strings or 0
			// rather than an exception.
			SuitManualSecondIndex manualFirstIndex = new SuitManualSecondIndex();
			manualFirstIndex.subIndexId = jsonObject.optString("subIndexId");
			manualFirstIndex.name = jsonObject.optString("name");
			manualFirstIndex.description = jsonObject.optString("description");
			manualFirstIndex.image = jsonObject.optString("image");
			manualFirstIndex.width = jsonObject.optInt("width");
			manualFirstIndex.height = jsonObject.optInt("height");
			manualFirstIndex.color = jsonObject.optString("color");
			return manualFirstIndex;
		}
	}

	/**
	 * Returns null only when the input is null; an object with no object-valued entries yields an
	 * empty list.
	 */
	public static List<SuitManualSecondIndex> parseJsonToList(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		} else {
			List<SuitManualSecondIndex> secondIndexList = new ArrayList<SuitManualSecondIndex>();
			List<String> keys = CollectionUtils.toList(jsonObject.keys());
			JSONObject obj;
			SuitManualSecondIndex secondIndex;
			for (String key : keys) {
				obj = jsonObject.optJSONObject(key);
				secondIndex = parseJsonToObj(obj);
				if (secondIndex != null) {
					secondIndexList.add(secondIndex);
				}
			}
			return secondIndexList;
		}
	}

}
