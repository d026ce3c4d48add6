/*
 * Holds one forum channel as read from JSON. parse builds a single entry, and parseList collects
 * every object-valued member of a JSON object into a list.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChannelInfo {
	public int type;
	public int channelId;
	public String name;
	public String imageUrl;
	public int imageWidth;
	public int imageHeight;
	public String link;
	public String iconUrl;
	public int collectCount;
	public boolean collected;

	public static ChannelInfo parse(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		ChannelInfo info = new ChannelInfo();
		info.channelId = obj.optInt("channelId");
		info.imageUrl = obj.optString("image");
		info.imageWidth = obj.optInt("width");
		info.imageHeight = obj.optInt("height");
		// name stays null when the key is absent, while the other string fields get optString's
		// empty-string default.
		if (obj.has("name")) {
			info.name = obj.optString("name");
		}
		info.link = obj.optString("link");
		info.type = obj.optInt("type");
		info.iconUrl = obj.optString("icon");
		info.collectCount = obj.optInt("collectCount");
		// Only an isCollected value of exactly 1 counts as followed; a missing key or any other
		// number gives false.
		info.collected = (obj.optInt("isCollected") == 1);
		return info;
	}

	public static List<ChannelInfo> parseList(JSONObject obj) {
		List<ChannelInfo> infos = new ArrayList<>();

		if (obj != null) {
			// Keys are visited in the order the JSONObject iterator yields them. Members that are
			// not objects make optJSONObject return null, so parse returns null and the check
			// below skips them.
			for (String key : CollectionUtils.toList(obj.keys())) {
				ChannelInfo channelInfo = ChannelInfo.parse(obj.optJSONObject(key));
				if (channelInfo != null) {
					infos.add(channelInfo);
				}
			}
		}
		return infos;
	}
}
