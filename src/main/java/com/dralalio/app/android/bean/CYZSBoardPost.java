/*
 * Turns board entries from a server JSON object into CYZSBoardPost beans: parseToObject copies
 * boardId, name and icon from one entry, and parseToList runs it over every key of a container
 * object, marking the entry whose boardId matches a given selection.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSBoardPost {
	public String boardId;
	public String name;
	public String icon;
	/**
	 * parseToList sets isSelect for the entry matching the selected post; otherwise it stays false.
	 */
	public boolean isSelect;

	public static CYZSBoardPost parseToObject(JSONObject jsonObject){
		if(jsonObject == null){
			return null;
		}
		CYZSBoardPost boardPost = new CYZSBoardPost();
		boardPost.boardId = jsonObject.optString("boardId");
		boardPost.name = jsonObject.optString("name");
		boardPost.icon = jsonObject.optString("icon");

		return boardPost;
	}

	public static ArrayList<CYZSBoardPost> parseToList(JSONObject jsonObject, CYZSBoardPost selectPost){
		ArrayList<CYZSBoardPost> postList = new ArrayList<CYZSBoardPost>();
		if( jsonObject == null){
			return postList;
		}
		// Values that are not JSON objects give null from optJSONObject, so parseToObject returns
		// null and that key is skipped below.
		List<String> keys = CollectionUtils.toList(jsonObject.keys());
		for(String key : keys){
			CYZSBoardPost post = parseToObject(jsonObject.optJSONObject(key));
			if( selectPost != null && post != null && TextUtils.equals(post.boardId, selectPost.boardId)){
				post.isSelect = true;
				// Reassigning only changes the local reference; the caller's selectPost object is
				// not marked.
				selectPost = post;
			}
			if( post != null ){
				postList.add(post);
			}
		}
		return postList;
	}
}
