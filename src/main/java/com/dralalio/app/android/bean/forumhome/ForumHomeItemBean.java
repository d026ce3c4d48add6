package com.dralalio.app.android.bean.forumhome;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One row of a forum home list: type 1 an issue (homeIssue), 2 a thread (homeThread); -2 is the
 * "no more" footer the list adds itself. timeDivider is the date text of a date-line row.
 */
public class ForumHomeItemBean {

    public int type;
    public ForumHomeThread homeThread;
    public ForumHomeIssue homeIssue;
    public String timeDivider;

    public static ForumHomeItemBean parseJsonToObj(JSONObject json) {
        if (json == null) {
            return null;
        }
        ForumHomeItemBean item = new ForumHomeItemBean();
        item.type = json.optInt("type");
        item.homeThread = ForumHomeThread.parseJsonToObj(json.optJSONObject("homeThread"));
        item.homeIssue = ForumHomeIssue.parseJsonToObj(json.optJSONObject("homeIssue"));
        item.timeDivider = json.optString("timeDivider");
        return item;
    }

    /**
     * Rows of a keyed object, in key order; an empty list for null.
     */
    public static List<ForumHomeItemBean> parseJsonToList(JSONObject json) {
        List<ForumHomeItemBean> list = new ArrayList<>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                ForumHomeItemBean item = parseJsonToObj(json.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
