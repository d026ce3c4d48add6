/*
 * Turns a JSON response into a popular-section home feed: a flat list of media items, a list of
 * topics that each carry their own media, and a search link. The lists arrive as JSON objects
 * whose keys are thrown away. Each value goes to Media.parseJsonToObj or
 * TopicMedia.parseJsonToObj, and the non-null results are appended in the order of the key list.
 * The same Media parser serves the top-level list and every topic's list, so a field added to
 * Media appears in both places.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页流行
 */
public class HomeFashion{
	
	/**
	 * Both lists start empty, so a parsed object holds empty lists rather than null when
	 * "mediaList" or "topicList" is absent or is not an object.
	 */
	public ArrayList<Media> mediaList = new ArrayList<HomeFashion.Media>();
	public ArrayList<TopicMedia> topicMediaList = new ArrayList<HomeFashion.TopicMedia>();
	public String searchLink;
	
	public static HomeFashion parseJsonToObj(JSONObject jsonObj){
		if(jsonObj == null)
			return null;
		HomeFashion homeFashion = new HomeFashion();
		// optJSONObject gives null for a missing key or a non-object value, which skips the loop;
		// inside the loop, entries whose values are not objects are dropped the same way.
		JSONObject mediaList = jsonObj.optJSONObject("mediaList");
		if(mediaList != null){
			List<String> keys = CollectionUtils.toList(mediaList.keys());
			for (String key : keys) {
				JSONObject jsonMedia = mediaList.optJSONObject(key);
				Media media = Media.parseJsonToObj(jsonMedia);
				if(media != null)
					homeFashion.mediaList.add(media);
			}
		}
		JSONObject topicList = jsonObj.optJSONObject("topicList");
		if(topicList!=null){
			List<String> keys = CollectionUtils.toList(topicList.keys());
			for (String key : keys) {
				JSONObject jsonTopicMedia = topicList.optJSONObject(key);
				TopicMedia topicMedia = TopicMedia.parseJsonToObj(jsonTopicMedia);
				if(topicMedia != null)
					homeFashion.topicMediaList.add(topicMedia);
			}
		}
		// optString gives an empty string, not null, when "searchLink" is missing.
		homeFashion.searchLink = jsonObj.optString("searchLink");
		return homeFashion;
	}

	public static class Media{
		public String mediaId;
		public int type;
		public String image;
		public int width;
		public int height;
		public String link;
		public String tabName;
		public String subject;
		public String jumpLink;
		public String topicId;
		
		/**
		 * Missing string fields become empty strings and missing numeric fields become 0, so any
		 * non-null object yields a Media, even an empty one.
		 */
		public static Media parseJsonToObj(JSONObject jsonObj){
			if(jsonObj == null)
				return null;
			Media media = new Media();
			media.mediaId = jsonObj.optString("mediaId");
			media.type = jsonObj.optInt("type");
			media.image = jsonObj.optString("image");
			media.width = jsonObj.optInt("width");
			media.height = jsonObj.optInt("height");
			media.link = jsonObj.optString("link");
			media.tabName = jsonObj.optString("tabName");
			media.subject = jsonObj.optString("subject");
			media.jumpLink = jsonObj.optString("jumpLink");
			media.topicId = jsonObj.optString("topicId");
			return media;
		}
		
		/**
		 * Returns null only for null input; otherwise returns a list, possibly empty, with one
		 * Media per object-valued entry.
		 */
		public static ArrayList<Media> parseJsonToList(JSONObject jsonObj){
			if(jsonObj == null)
				return null;
			List<String> keys = CollectionUtils.toList(jsonObj.keys());
			ArrayList<Media> mediaList = new ArrayList<HomeFashion.Media>();
			for (String key : keys) {
				JSONObject jsonMedia = jsonObj.optJSONObject(key);
				Media media = parseJsonToObj(jsonMedia);
				if(media != null)
					mediaList.add(media);
			}
			return mediaList;
		}
	}

	public static class TopicMedia{
		
		public String topicId;
		public String name;
		public String remark;
		public ArrayList<Media> mediaList = new ArrayList<HomeFashion.Media>();
		
		public static TopicMedia parseJsonToObj(JSONObject jsonObj){
			if(jsonObj == null)
				return null;
			TopicMedia topicMedia = new TopicMedia();
			topicMedia.topicId = jsonObj.optString("topicId");
			topicMedia.name = jsonObj.optString("name");
			topicMedia.remark = jsonObj.optString("remark");
			JSONObject jsonMediaList = jsonObj.optJSONObject("mediaList");
			if(jsonMediaList != null){
				List<String> keys = CollectionUtils.toList(jsonMediaList.keys());
				for (String key : keys) {
					JSONObject jsonMedia = jsonMediaList.optJSONObject(key);
					Media media = Media.parseJsonToObj(jsonMedia);
					if(media != null)
						topicMedia.mediaList.add(media);
				}
			}
			
			return topicMedia;
		}
	}
	
}
