/*
 * Header data for suit search results: banners, a brand board and tags. Banner and Tag each turn a
 * keyed JSON object into a list by parsing every object value. They return null for a null input
 * and an empty list when no value qualifies.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchSuitResultHeadData extends CYZSModel {

	public ArrayList<Banner> banners = new ArrayList<SearchSuitResultHeadData.Banner>();

	public CYZSBoard board; // 品牌信息

	public ArrayList<Tag> tags = new ArrayList<SearchSuitResultHeadData.Tag>();

	public SearchSuitResultHeadData() {

	}

	public static class Banner {
		public String image;
		public int width;
		public int height;
		public String link;

		public static ArrayList<Banner> parseJsonToList(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			ArrayList<Banner> banners = new ArrayList<SearchSuitResultHeadData.Banner>();
			Banner banner;
			for (String key : CollectionUtils.toList(jsonObject.keys())) {
				// Values that are not objects give null and are skipped.
				banner = parseJsonToObj(jsonObject.optJSONObject(key));
				if (banner == null) {
					continue;
				}
				banners.add(banner);
			}

			return banners;
		}

		public static Banner parseJsonToObj(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			Banner banner = new Banner();
			banner.image = jsonObject.optString("image");
			// Missing width or height read as 0.
			banner.width = jsonObject.optInt("width");
			banner.height = jsonObject.optInt("height");
			banner.link = jsonObject.optString("link");
			return banner;
		}
	}

	public static class Tag {
		public String image;
		public String link;
		public String name;

		public static ArrayList<Tag> parseJsonToList(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			ArrayList<Tag> tags = new ArrayList<Tag>();
			Tag tag = null;
			for (String key : CollectionUtils.toList(jsonObject.keys())) {
				tag = parseJsonToObj(jsonObject.optJSONObject(key));
				// Tags without an image are dropped; a missing "image" key reads as "", so
				// {"name":"x"} is parsed but not added.
				if (tag == null||TextUtils.isEmpty(tag.image)) {
					continue;
				}
				tags.add(tag);
			}
			return tags;
		}

		public static Tag parseJsonToObj(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			Tag tag = new Tag();
			// optString maps an absent key to "", and the image check in parseJsonToList depends
			// on that.
			tag.image = jsonObject.optString("image");
			tag.link = jsonObject.optString("link");
			tag.name = jsonObject.optString("name");
			return tag;
		}

	}

}
