/*
 * Holds the header of a second-level handbook index detail page: a tag name, images, media links,
 * and a forum block with a link, a thread count and posts. Unlike the other parsers, it fills an
 * object the caller has already created. It reads the "images", "media" and "forum" sections in
 * turn and builds the nested Image, Media and Post records inline.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿搭手册基础信息二级索引 详情对象
 */
public class SuitManualSecondIndexDetail {
	public String tagName;
	/**
	 * These lists start empty and parseHeaderJsonToObj only appends to them, so parsing twice into
	 * one object doubles every entry.
	 */
	public ArrayList<Image> images = new ArrayList<SuitManualSecondIndexDetail.Image>();
	public ArrayList<Media> medias = new ArrayList<SuitManualSecondIndexDetail.Media>();
	public ArrayList<Post> posts = new ArrayList<SuitManualSecondIndexDetail.Post>();
	public String forumLink;
	public int threadCount;

	/**
	 * detailObj must be non-null whenever jsonObject is non-null, because its fields are written
	 * directly; a null jsonObject leaves detailObj untouched.
	 */
	public static void parseHeaderJsonToObj(
			SuitManualSecondIndexDetail detailObj, JSONObject jsonObject) {
		if(jsonObject != null)
		{
		    detailObj.tagName = jsonObject.optString("tagName");
		    JSONObject imagesObject = jsonObject.optJSONObject("images");
		    if(imagesObject!= null)
		    {
		        List<String> imageKeys = CollectionUtils.toList(imagesObject.keys());
		        for(String key : imageKeys)
		        {
		            JSONObject imageObject = imagesObject.optJSONObject(key);
		            // Values that are not objects are skipped; each kept image gets an empty
		            // string or 0 for any missing field.
		            if(imageObject!= null)
		            {
		                Image image = new Image();
		                image.image = imageObject.optString("image");
		                image.width = imageObject.optInt("width");
		                image.height = imageObject.optInt("height");
		                detailObj.images.add(image);
		            }
		        }
		    }
		    
		    // The section key is "media", singular, while the field it fills is medias.
		    JSONObject mediasObject = jsonObject.optJSONObject("media");
		    if(mediasObject != null)
		    {
                List<String> mediaKeys = CollectionUtils.toList(mediasObject.keys());
                for(String key : mediaKeys)
                {
                    JSONObject mediaObject = mediasObject.optJSONObject(key);
                    if(mediaObject != null)
                    {
                        Media media = new Media();
                        media.image = mediaObject.optString("image");
                        media.width = mediaObject.optInt("width");
                        media.height = mediaObject.optInt("height");
                        media.link = mediaObject.optString("link");
                        media.tabId = mediaObject.optString("tabId");
                        media.tabName = mediaObject.optString("tabName");
                        detailObj.medias.add(media);
                    }
                }
		    }
			JSONObject forumObject = jsonObject.optJSONObject("forum");
			// Without a "forum" object, forumLink stays null and threadCount stays 0, since
			// nothing assigns them.
			if (forumObject != null) {
				detailObj.forumLink = forumObject.optString("link");
				detailObj.threadCount = forumObject.optInt("threadCount");
				// Posts sit under "list" inside the forum object, not at the top level.
				JSONObject postLists = forumObject.optJSONObject("list");
	            if(postLists != null)
	            {
	                List<String> postCodes = CollectionUtils.toList(postLists.keys());
	                for(String key : postCodes)
	                {
	                    JSONObject post = postLists.optJSONObject(key);
	                    if(post!= null)
	                    {
	                        Post p= new Post();
	                        p.title = post.optString("title");
	                        p.image = post.optString("image");
	                        p.width = post.optInt("width");
	                        p.height = post.optInt("height");
	                        p.clickCount = post.optInt("clickCount");
	                        p.replyCount = post.optInt("replyCount");
	                        p.link = post.optString("link");
	                        detailObj.posts.add(p);
	                    }
	                }
	            }
			}
		}
	}

	/**
	 * Plain field holders filled only by parseHeaderJsonToObj; none of them has its own parser.
	 */
	public static class Image{
	    public String image;
        public int width;
        public int height;
	}
	
	public static class Media{
	    public String image;
        public int width;
        public int height;
        public String link;
        public String tabId;
        public String tabName;
	}
	
	/**
	 * clickCount and replyCount default to 0 when a post omits them.
	 */
	public static class Post{
	    public String image;
	    public String title;
        public int width;
        public int height;
        public int clickCount;
        public int replyCount;
        public String link;
	}
}
