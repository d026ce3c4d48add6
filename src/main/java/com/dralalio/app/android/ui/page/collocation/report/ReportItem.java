/*
 * Builds report entries from JSON: fromJson reads one object's name, description and two keyword
 * lists, and listFromJson applies fromJson to every value of a keyed object.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import java.util.ArrayList;

import com.dralalio.common.util.CollectionUtils;

import org.json.JSONObject;

class ReportItem{
    public String name;

    /**
     * 描述
     */
    public String description;

    /**
     * 正面特征词
     */
    public ArrayList<ImageNameItem> goodKeywords;

    /**
     * 负面特征词
     */
    public ArrayList<ImageNameItem> badKeywords;

    public static ReportItem fromJson(JSONObject js){
        if (js == null)
            return null;

        ReportItem item = new ReportItem();
        item.name = js.optString("name");
        item.description = js.optString("description");
        // Keyword lists come from nested objects, not arrays; a missing or non-object key passes
        // null on to ImageNameItem.listFromJson.
        item.goodKeywords = ImageNameItem.listFromJson(js.optJSONObject("goodKeywords"));
        item.badKeywords = ImageNameItem.listFromJson(js.optJSONObject("badKeywords"));

        return item;
    }

    public static ArrayList<ReportItem> listFromJson(JSONObject js){
        if (js == null)
            return null;

        ArrayList<ReportItem> result = new ArrayList<ReportItem>();

        // Entries follow the order js.keys() yields; a value that is not an object gives null from
        // optJSONObject and then from fromJson, so it is skipped.
        for (String key : CollectionUtils.toList(js.keys())){
            ReportItem reportItem = fromJson(js.optJSONObject(key));
            if (reportItem != null)
                result.add(reportItem);
        }

        return result;
    }

}
