/*
 * Parses a named group of report tags. The adapter shows the name above the tags, laid out four
 * per row.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class ReportTagGroup {
    public String groupName;
    public int groupType;

    public ArrayList<ReportTag> items = new ArrayList<ReportTag>();

    public static ReportTagGroup fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ReportTagGroup item = new ReportTagGroup();
        item.groupName = json.optString("name");
        item.groupType = json.optInt("type");
        JSONObject listJsonObj = json.optJSONObject("list");
        // A missing "list" leaves items empty, and the adapter then skips the group. Entries that
        // are not objects give null tags and are dropped.
        if (listJsonObj != null) {
            for (String key : CollectionUtils.toList(listJsonObj.keys())) {
                ReportTag tag = ReportTag.fromJson(listJsonObj.optJSONObject(key));
                if (tag != null) {
                    item.items.add(tag);
                }
            }
        }
        return item;
    }
}
