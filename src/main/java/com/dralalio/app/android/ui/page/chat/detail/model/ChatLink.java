/*
 * Title-and-link pair parsed from chat JSON, either from one object or from every value of a keyed
 * JSON object.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChatLink {
    public String title;
    public String link;

    public static ChatLink fromJson(JSONObject jsonObject){
        ChatLink link = null;
        if(jsonObject != null){
            link = new ChatLink();
            link.title = jsonObject.optString("title");
            link.link = jsonObject.optString("link");
        }
        return link;
    }

    /**
     * Always returns a list, empty for null input; values that are not JSON objects give null from
     * fromJson and are skipped.
     */
    public static ArrayList<ChatLink> parseList(JSONObject jsonObject){
        ArrayList<ChatLink> linkList = new ArrayList<ChatLink>();
        if(jsonObject != null){
            for(String key : CollectionUtils.toList(jsonObject.keys())){
                ChatLink link = ChatLink.fromJson(jsonObject.optJSONObject(key));
                if(link != null){
                    linkList.add(link);
                }
            }
        }
        return linkList;
    }
}
