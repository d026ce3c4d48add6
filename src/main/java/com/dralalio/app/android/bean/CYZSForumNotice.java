/*
 * Reads forum notices from JSON as title and link pairs, one from each value of a keyed object,
 * with missing keys as empty strings.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSForumNotice {

    public String title;
    public String link;

    public static CYZSForumNotice parseToObject(JSONObject json) {
        if (json == null) {
            return null;
        }

        CYZSForumNotice notice = new CYZSForumNotice();
        notice.title = json.optString("title");
        notice.link = json.optString("link");

        return notice;
    }

    /**
     * Never returns null: a null json gives an empty list, and values that are not JSON objects
     * are skipped.
     */
    public static List<CYZSForumNotice> parseToList(JSONObject json) {
        List<CYZSForumNotice> list = new ArrayList<CYZSForumNotice>();
        if (json == null) {
            return list;
        }

        for (String key : CollectionUtils.toList(json.keys())) {
            CYZSForumNotice object = CYZSForumNotice.parseToObject(json.optJSONObject(key));
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }

}
