/*
 * Parses a detail JSON object into a name, a tag type, optional share info and a tag list. Missing
 * fields take the optString and optInt defaults, and missing nested objects are skipped.
 */
package com.dralalio.app.android.ui.page.manual;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class ManualDetail {

    public int tagType;
    public ManualShareInfo shareInfo;
    public String name;
    public ArrayList<TagItem> tags = new ArrayList<TagItem>();

    public static ManualDetail parse(JSONObject jsonObject){
        ManualDetail detail = null;
        // Null input gives null. Any other input gives a ManualDetail, even if every field is
        // absent.
        if (jsonObject == null)
            return detail;
        detail = new ManualDetail();
        detail.name = jsonObject.optString("name");
        detail.tagType = jsonObject.optInt("tagType");
        //share info
        JSONObject shareInfoJson = jsonObject.optJSONObject("shareInfo");
        // shareInfo stays null when there is no "shareInfo" object; ShareClickListener checks for
        // that case.
        if (shareInfoJson != null){
            detail.shareInfo = new ManualShareInfo();
            detail.shareInfo.imageUrl = shareInfoJson.optString("image");
            detail.shareInfo.width = shareInfoJson.optInt("width");
            detail.shareInfo.height = shareInfoJson.optInt("height");
            detail.shareInfo.title = shareInfoJson.optString("title");
            detail.shareInfo.content = shareInfoJson.optString("content");
            detail.shareInfo.shareLink = shareInfoJson.optString("shareLink");
        }
        JSONObject tagListJson = jsonObject.optJSONObject("tagList");
        if (tagListJson != null){
            // Tags come from the values of a JSON object, not from an array. Each value that is an
            // object becomes a TagItem, non-object values are skipped, and the keys themselves are
            // not kept.
            for (String key:CollectionUtils.toList(tagListJson.keys())){
                JSONObject tagJson = tagListJson.optJSONObject(key);
                if (tagJson != null){
                    TagItem item = new TagItem();
                    item.name = tagJson.optString("name");
                    item.tagId = tagJson.optString("tagId");
                    detail.tags.add(item);
                }
            }
        }
        return detail;
    }
}
