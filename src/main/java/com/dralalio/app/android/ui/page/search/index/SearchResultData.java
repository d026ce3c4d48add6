/*
 * Parsed search result. emptyResultTip comes from its string field and recommendList from the
 * recommendList object via SearchUserGroup.parseList; null JSON gives null.
 */
package com.dralalio.app.android.ui.page.search.index;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchResultData {
    public String emptyResultTip;
    public ArrayList<SearchUserGroup> recommendList = new ArrayList<>();

    public static SearchResultData parseJson(JSONObject json) {
        if (json == null) return null;
        final SearchResultData data = new SearchResultData();
        data.emptyResultTip = json.optString("emptyResultTip");
        // A missing or non-object recommendList makes parseList return null, leaving an empty
        // list.
        List<SearchUserGroup> groups = SearchUserGroup.parseList(json.optJSONObject("recommendList"));
        if (groups != null) {
            data.recommendList.addAll(groups);
        }
        return data;
    }
}
