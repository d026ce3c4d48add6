/*
 * Stored quick-reply texts built from a flat JSON object whose values are the reply strings; the
 * keys are discarded.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class CYZSQuickReply {

    @DatabaseField
    public String name;
    /**
     * parseToList does not assign this primary key.
     */
    @DatabaseField(id = true)
    public String id;

    public static List<CYZSQuickReply> parseToList(JSONObject data) {
        List<CYZSQuickReply> replies = new ArrayList<>();
        if (data != null) {
            Iterator<String> keys = data.keys();
            for (String key : CollectionUtils.toList(keys)) {
                String name = data.optString(key);
                // Empty or missing strings are skipped, so null input and blank values both leave
                // entries out of the list.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                CYZSQuickReply reply = new CYZSQuickReply();
                reply.name = name;
                replies.add(reply);
            }
        }
        return replies;
    }
}
