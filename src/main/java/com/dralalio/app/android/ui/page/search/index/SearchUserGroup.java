/*
 * Model for a titled, linked group of users. parseJson reads title and link with optString and
 * fills userList through SearchUser.parseList. parseList runs parseJson on each value of an object
 * keyed by arbitrary names and drops values that are not objects.
 */
package com.dralalio.app.android.ui.page.search.index;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class SearchUserGroup {
    public String title;
    public String link;
    public ArrayList<SearchUser> userList = new ArrayList<>();

    public static SearchUserGroup parseJson(JSONObject json) {
        if (json == null) return null;
        final SearchUserGroup group = new SearchUserGroup();
        group.title = json.optString("title");
        group.link = json.optString("link");
        // A missing or non-object userList gives null here, so userList stays empty.
        List<SearchUser> users = SearchUser.parseList(json.optJSONObject("userList"));
        if (users != null) {
            group.userList.addAll(users);
        }
        return group;
    }

    public static List<SearchUserGroup> parseList(JSONObject json) {
        // Null input gives null output, which SearchResultData.parseJson checks before addAll.
        if (json == null) return null;
        final ArrayList<SearchUserGroup> groups = new ArrayList<>();
        for (String key : CollectionUtils.toList(json.keys())) {
            SearchUserGroup group = SearchUserGroup.parseJson(json.optJSONObject(key));
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }
}
