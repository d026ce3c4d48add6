/*
 * Model of one user in search results. It is parsed with optString, so missing fields become empty
 * strings. parseList treats the object as a map, parses each key's value and skips values that are
 * not JSON objects.
 */
package com.dralalio.app.android.ui.page.search.index;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class SearchUser {
    public String avatar;
    public String name;
    public String desc;
    public String link;

    public static SearchUser parseJson(JSONObject json) {
        if (json == null) return null;
        final SearchUser user = new SearchUser();
        user.avatar = json.optString("avatar");
        user.name = json.optString("name");
        user.desc = json.optString("desc");
        user.link = json.optString("link");
        return user;
    }

    public static List<SearchUser> parseList(JSONObject json) {
        // Null input returns null rather than an empty list, and the group parser checks for that.
        if (json == null) return null;
        final ArrayList<SearchUser> users = new ArrayList<>();
        for (String key : CollectionUtils.toList(json.keys())) {
            // optJSONObject yields null for a non-object value, so parseJson returns null and the
            // entry is dropped.
            SearchUser user = SearchUser.parseJson(json.optJSONObject(key));
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}
