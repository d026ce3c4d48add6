package com.dralalio.app.android.bean.forumhome;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One tab of the forum home (forum.getTabList): its id, list type, name and icon, and whether a
 * thread may be posted from it.
 */
public class ForumHomeTab {

    public String tabId;
    public int type;
    public String name;
    public CYZSImage image;
    public boolean canSendThread;

    public static ForumHomeTab parseJsonToObj(JSONObject json) {
        if (json == null) {
            return null;
        }
        ForumHomeTab tab = new ForumHomeTab();
        tab.tabId = json.optString("tabId");
        tab.type = json.optInt("type");
        tab.name = json.optString("name");
        tab.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        tab.canSendThread = json.optInt("canSendThread") == 1;
        return tab;
    }

    /**
     * Tabs of a keyed object, in key order; an empty list for null.
     */
    public static List<ForumHomeTab> parseJsonToList(JSONObject json) {
        List<ForumHomeTab> list = new ArrayList<>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                ForumHomeTab tab = parseJsonToObj(json.optJSONObject(key));
                if (tab != null) {
                    list.add(tab);
                }
            }
        }
        return list;
    }
}
