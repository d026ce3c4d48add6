/*
 * Parses search link entries from JSON. Each SearchDirectLink carries a title, link, image,
 * highlight and brand flag, plus the SearchInternalLink entries found under its "list" key. Both
 * levels follow the same pattern: a keyed JSON object whose object values are parsed one by one,
 * skipping values that are not objects. The list parsers return null for a null input but an empty
 * list for an empty object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchDirectLink { // 直接商品主题
	public String title; // 主题名称
	public String link; // 链接地址
	public String image; // 封面链接地址
	public String highlight; // 关键字高亮显示的内容
	public boolean brandAuth; // 是否是品牌认证

	public ArrayList<SearchInternalLink> searchInternalLinks = new ArrayList<SearchInternalLink>(); // 包含的内部商品

	public SearchDirectLink() {

	}

	public static SearchDirectLink parseJsonToObj(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		SearchDirectLink link = new SearchDirectLink();
		link.title = jsonObject.optString("title");
		link.link = jsonObject.optString("link");
		link.highlight = jsonObject.optString("highlight");
		link.image = jsonObject.optString("image");
		// brandAuth arrives as an integer and is true only for 1.
		link.brandAuth = jsonObject.optInt("brandAuth") == 1;
		List<SearchInternalLink> searchInternalLinks = SearchInternalLink.parseJsonToList(jsonObject.optJSONObject("list"));
		// The nested parser returns null when "list" is missing or not an object, so the list then
		// stays empty instead of failing.
		if (searchInternalLinks != null) {
			link.searchInternalLinks.addAll(searchInternalLinks);
		}
		return link;
	}

	public static List<SearchDirectLink> parseJsonToList(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		List<SearchDirectLink> links = new ArrayList<SearchDirectLink>();
		// Non-object values give null from parseJsonToObj and are skipped; the order follows key
		// iteration.
		for (String key : CollectionUtils.toList(jsonObject.keys())) {
			SearchDirectLink link = parseJsonToObj(jsonObject.optJSONObject(key));
			if (link == null) {
				continue;
			}
			links.add(link);
		}
		return links;
	}

	/**
	 * 直接卖场标签--内部包含的商品主题
	 * 
	 */
	public static class SearchInternalLink { // 内部商品主题
		public String image; // 封面链接
		public String title; // 主题名称
		public String highlight; // 关键字高亮显示的内容
		public String link; // 主题详情
		public String subTitle;
		public boolean brandAuth; // 是否是品牌认证

		public static SearchInternalLink parseJsonToObj(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			SearchInternalLink link = new SearchInternalLink();
			link.image = jsonObject.optString("image");
			link.title = jsonObject.optString("title");
			link.highlight = jsonObject.optString("highlight");
			link.subTitle = jsonObject.optString("subTitle");
			link.link = jsonObject.optString("link");
			// Same integer-to-boolean rule as the outer link: only 1 counts as brand-certified.
			link.brandAuth = jsonObject.optInt("brandAuth") == 1;

			return link;
		}

		public static List<SearchInternalLink> parseJsonToList(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			List<SearchInternalLink> links = new ArrayList<SearchDirectLink.SearchInternalLink>();
			for (String key : CollectionUtils.toList(jsonObject.keys())) {
				SearchInternalLink link = parseJsonToObj(jsonObject.optJSONObject(key));
				if (link == null) {
					continue;
				}
				links.add(link);
			}
			return links;
		}
	}
}
