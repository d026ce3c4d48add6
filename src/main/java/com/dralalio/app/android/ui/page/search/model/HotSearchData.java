/*
 * Parses a hot-search JSON object into a hint string and a list of keyword values taken from its
 * hotKeywords object; null input yields null.
 */
package com.dralalio.app.android.ui.page.search.model;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotSearchData {

    public String hint;
    public ArrayList<String> keywords;

    public static HotSearchData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotSearchData data = new HotSearchData();
        data.hint = jsonObject.optString("hint");
        data.keywords = new ArrayList<String>();
        JSONObject keywordsJson = jsonObject.optJSONObject("hotKeywords");
        // A missing or non-object hotKeywords field gives an empty keyword list, not null.
        if (keywordsJson == null) {
            return data;
        }
        List<String> list = CollectionUtils.toList(keywordsJson.keys());
        // Only the values are kept, in the order keys() returns them; empty values are skipped.
        for (String key : list) {
            String value = keywordsJson.optString(key);
            if (!TextUtils.isEmpty(value)) {
                data.keywords.add(value);
            }
        }
        return data;
    }

}
