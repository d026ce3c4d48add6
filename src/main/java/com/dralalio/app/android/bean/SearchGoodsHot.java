/*
 * Holds hot-search data of one kind, marked by hotType. The goods parser collects non-empty string
 * values as keywords. The suit parser reuses it and only changes the type. The user parser fills
 * hotSearchUsers through HotSearchUser.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchGoodsHot {

	public static final int HOT_GOODS_TYPE = 1;
	public static final int HOT_SUIT_TYPE = 1 << 1;
	/**
	 * The type codes are 1, 2, 3 and 4; because 3 is 1 plus 2, they are distinct values to compare
	 * with ==, not bits to combine.
	 */
	public static final int HOT_USER_TYPE = (1 << 1) + 1;
	public static final int HOT_ARITCLE = (1 << 2);
	public int hotType = HOT_GOODS_TYPE;
	public ArrayList<String> hotKeys = new ArrayList<String>();
	public ArrayList<HotSearchUser> hotSearchUsers = new ArrayList<HotSearchUser>();
	public ArrayList<HotAritcle> hotAritcles = new ArrayList<HotAritcle>();
	public Map<String, HotSearchCustomLink> hotSearchCustomLinks = new HashMap<String, HotSearchCustomLink>();

	public SearchGoodsHot() {
	}

	/**
	 * 搜索商品品牌热搜数据
	 */
	public static SearchGoodsHot parseGoodsObjFromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		SearchGoodsHot hot = new SearchGoodsHot();
		hot.hotType = HOT_GOODS_TYPE;
		hot.hotKeys = new ArrayList<String>();
		String temp = null;
		for (String key : CollectionUtils.toList(jsonObject.keys())) {
			// Absent or empty values are skipped, so {"a":"dress","b":""} yields [dress].
			temp = jsonObject.optString(key, "");
			if (TextUtils.isEmpty(temp)) {
				continue;
			}
			hot.hotKeys.add(temp);
		}
		return hot;
	}

	/**
	 * 搜索搭配热搜数据
	 */
	public static SearchGoodsHot parseSuitObjFromJson(JSONObject jsonObject) {
		SearchGoodsHot hot = parseGoodsObjFromJson(jsonObject);
		if(hot != null){
			// Only the type differs from the goods result; a null input still gives null.
			hot.hotType = HOT_SUIT_TYPE;
		}
		return hot;
	}

	/**
	 * 搜索用户数据
	 */
	public static SearchGoodsHot parseUserObjFromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		SearchGoodsHot hot = new SearchGoodsHot();
		hot.hotType = HOT_USER_TYPE;
		hot.hotSearchUsers.addAll(HotSearchUser.parseJsonToList(jsonObject));
		return hot;
	}

}
