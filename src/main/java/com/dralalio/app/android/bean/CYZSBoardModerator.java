/*
 * Parses board moderators from JSON, either one object or every object value inside a keyed
 * container.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSBoardModerator {

    /**
     * Read with optInt, so a missing or non-numeric id becomes 0.
     */
    public int userId;
    public String avatarLink;
    public String username;
    public String avatar;
    public int userType;


    public static CYZSBoardModerator parseToObject(JSONObject json){
        CYZSBoardModerator item = null;
        if(json != null){
            item = new CYZSBoardModerator();
            item.userId = json.optInt("userId");
            item.avatarLink = json.optString("avatarLink");
            item.username = json.optString("username");
            item.userType = json.optInt("userType");
            // avatarLink and avatar are read from separate keys, and neither falls back to the
            // other.
            item.avatar = json.optString("avatar");
        }
        return item;
    }

    /**
     * Always returns a list, empty for null input; values that are not JSON objects are skipped
     * rather than added as null.
     */
    public static List<CYZSBoardModerator> parseToList(JSONObject json){
        List<CYZSBoardModerator> list = new ArrayList<CYZSBoardModerator>();
        if(json != null){
            for(String key : CollectionUtils.toList(json.keys())){
                CYZSBoardModerator item = parseToObject(json.optJSONObject(key));
                if(item != null) list.add(item);
            }
        }
        return list;
    }

}
