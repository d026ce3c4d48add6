/*
 * Parses an outfit handbook's basic info: its name, a numeric tag type, optional share details and
 * a list of tags. Share fields and tags are copied straight out of nested JSON objects into
 * ShareInfo and Tag, with no separate parser for either.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿搭手册基础信息
 */
public class SuitSecondManualBasicInfo {
	public String name;
	/**
	 * Stays null when the response has no "shareInfo" object, so callers must check it before use.
	 */
	public ShareInfo shareInfo;
	public ArrayList<Tag> tagList = new ArrayList<SuitSecondManualBasicInfo.Tag>();
	public int tagType;

	public static SuitSecondManualBasicInfo parseBasicInfoJsonToObj(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		} else {
			SuitSecondManualBasicInfo basicInfo = new SuitSecondManualBasicInfo();
			basicInfo.name = jsonObject.optString("name");
			basicInfo.tagType = jsonObject.optInt("tagType");
			JSONObject shareInfoObject = jsonObject.optJSONObject("shareInfo");
			if (shareInfoObject != null) {
				// Created as soon as a "shareInfo" object is found, so a present but empty object
				// still gives a ShareInfo with empty strings and 0 sizes.
				basicInfo.shareInfo = new ShareInfo();
				basicInfo.shareInfo.image = shareInfoObject.optString("image");
				basicInfo.shareInfo.width = shareInfoObject.optInt("width");
				basicInfo.shareInfo.height = shareInfoObject.optInt("height");
				basicInfo.shareInfo.title = shareInfoObject.optString("title");
				basicInfo.shareInfo.content = shareInfoObject.optString("content");
				basicInfo.shareInfo.shareLink = shareInfoObject.optString("shareLink");
			}
			JSONObject tagListObject = jsonObject.optJSONObject("tagList");
			if (tagListObject != null) {
				List<String> keys = CollectionUtils.toList(tagListObject.keys());
				JSONObject tagObject;
				for (String key : keys) {
					tagObject = tagListObject.optJSONObject(key);
					// Entries that are not objects are dropped; each kept tag has a name and a
					// tagId, which are empty when absent.
					if (tagObject != null) {
						Tag tag = new Tag();
						tag.name = tagObject.optString("name");
						tag.tagId = tagObject.optString("tagId");
						basicInfo.tagList.add(tag);
					}
				}
			}
			return basicInfo;
		}
	}

	public static class Tag implements Serializable {
		public String name;
		public String tagId;
	}

	public static class ShareInfo {
		public String image;
		public int width;
		public int height;
		public String title;
		public String content;
		public String shareLink;
	}

}
