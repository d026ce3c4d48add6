/*
 * Parses the header shown above user search results: a tip string for empty results and a list of
 * recommendation groups. Parsing goes three levels deep, from "recommendList" into RecommendInfo
 * and then from each group's "userList" into User. At each level, parseJsonToList walks the object
 * keys and drops entries that are not objects.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 找人功能，搜索到结果后，结果列表头部的功能区域(人气搜索，推荐用户)
 */
public class SearchUserResultHeadData {
	public String emptyResultTip;// 推荐模糊搜索：找不到你想要的结果？

	/**
	 * Starts empty and is only appended to, so it stays empty when "recommendList" is absent.
	 */
	public ArrayList<RecommendInfo> recommendInfos = new ArrayList<SearchUserResultHeadData.RecommendInfo>();

	public static SearchUserResultHeadData parseJsonToObj(JSONObject jsonObj) {
		if (jsonObj == null)
			return null;

		SearchUserResultHeadData data = new SearchUserResultHeadData();

		data.emptyResultTip = jsonObj.optString("emptyResultTip");

		List<RecommendInfo> list = RecommendInfo
				.parseJsonToList(jsonObj.optJSONObject("recommendList"));

		// parseJsonToList returns null for a missing or non-object "recommendList"; this check
		// keeps the empty list in that case.
		if (list != null)
			data.recommendInfos.addAll(list);

		return data;
	}

	/**
	 * 推荐信息
	 */
	public static class RecommendInfo {
		public String title;// 头衔
		public String link;// 跟换一批

		public ArrayList<User> users = new ArrayList<SearchUserResultHeadData.User>();// 推荐列表

		public static RecommendInfo parseJsonToObj(JSONObject jsonObj) {
			if (jsonObj == null)
				return null;
			RecommendInfo data = new RecommendInfo();
			data.title = jsonObj.optString("title");
			data.link = jsonObj.optString("link");
			// Follows the same pattern as the outer level: a missing "userList" leaves users
			// empty.
			List<User> list = User.parseJsonToList(jsonObj
					.optJSONObject("userList"));
			if (list != null)
				data.users.addAll(list);
			return data;
		}

		public static List<RecommendInfo> parseJsonToList(JSONObject jsonObj) {
			if (jsonObj == null)
				return null;

			List<RecommendInfo> list = new ArrayList<SearchUserResultHeadData.RecommendInfo>();
			List<String> keys = CollectionUtils.toList(jsonObj.keys());
			for (String key : keys) {
				RecommendInfo data = parseJsonToObj(jsonObj.optJSONObject(key));
				if (data != null)
					list.add(data);
			}

			return list;
		}
	}

	/**
	 * 用户信息
	 */
	public static class User {
		public String avatar;// 头像
		public String name;// 昵称
		public String desc;// 描述(游客，红人等)
		public String link;// 跳转链接(广告链接)

		/**
		 * Each field falls back to an empty string when absent.
		 */
		public static User parseJsonToObj(JSONObject jsonObj) {
			if (jsonObj == null)
				return null;

			User data = new User();
			data.avatar = jsonObj.optString("avatar");
			data.name = jsonObj.optString("name");
			data.desc = jsonObj.optString("desc");
			data.link = jsonObj.optString("link");

			return data;
		}

		/**
		 * Null input gives null; otherwise every object-valued entry becomes a User, in key-list
		 * order.
		 */
		public static List<User> parseJsonToList(JSONObject jsonObj) {
			if (jsonObj == null)
				return null;

			List<User> list = new ArrayList<SearchUserResultHeadData.User>();
			List<String> keys = CollectionUtils.toList(jsonObj.keys());
			for (String key : keys) {
				User data = parseJsonToObj(jsonObj.optJSONObject(key));
				if (data != null)
					list.add(data);
			}

			return list;
		}
	}

}
