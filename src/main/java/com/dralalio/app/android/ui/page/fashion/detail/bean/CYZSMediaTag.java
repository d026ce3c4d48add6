/*
 * Builds media tags from JSON. parseToObj reads one object, and parseToList applies it to each
 * object-valued entry of a keyed JSON object, skipping entries that are not objects.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSMediaTag extends CYZSModel {
    public int tagId;
    public boolean isPicture;
    public String name;
    public String link;
	public static CYZSMediaTag parseToObj(JSONObject json) {
		if (json == null)
			return null;
		
		CYZSMediaTag tag = new CYZSMediaTag();
		tag.tagId = json.optInt("tagId");
		// The key's presence alone decides the kind: a "tag" key, even with an empty value, makes
		// a picture tag named from it; otherwise the name comes from "name".
		if (json.has("tag")) {
			tag.name = json.optString("tag");
			tag.isPicture = true;
		} else {
			tag.name = json.optString("name");
			tag.isPicture = false;
		}
		tag.link = json.optString("link");
		
		return tag;
	}
	
	public static List<CYZSMediaTag> parseToList(JSONObject json) {
		if (json == null)
			return null;
		
		List<String> keys = CollectionUtils.toList(json.keys());
		List<CYZSMediaTag> list = new ArrayList<>();
		
		for (String k : keys){
			CYZSMediaTag tag = parseToObj(json.optJSONObject(k));
			if (tag != null){
				list.add(tag);
			}
		}
		
		return list;
	}
}
