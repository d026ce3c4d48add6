/*
 * Parses the rows of a size chart. Each row object gives a size label plus its cell values, taken
 * in the order keys() yields them. parseListFromJSON collects the rows from an object keyed by
 * index and skips entries that are not objects. values is always a non-null list, so SizeTable can
 * pad it without a null check.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SizeTableSizes {

    public String size;
    public ArrayList<String> values;

    public static ArrayList<SizeTableSizes> parseListFromJSON(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        // Returns null for null input but an empty list for an object with no usable rows.
        ArrayList<SizeTableSizes> list = new ArrayList<SizeTableSizes>();
        List<String> tableKeys = CollectionUtils.toList(jsonObject.keys());
        for (String key : tableKeys) {
            SizeTableSizes sizeTableSizes = parseObjectFromJSON(jsonObject.optJSONObject(key));
            if (sizeTableSizes != null) {
                list.add(sizeTableSizes);
            }
        }
        return list;

    }

    public static SizeTableSizes parseObjectFromJSON(JSONObject jsonObject) {

        if (jsonObject == null)
            return null;
        SizeTableSizes sizeTableSizes = new SizeTableSizes();
        sizeTableSizes.size = jsonObject.optString("size");
        // Created before the "values" check, so a row without values still has an empty, non-null
        // list.
        sizeTableSizes.values = new ArrayList<String>();
        if (jsonObject.has("values")) {

            JSONObject valuesObj = jsonObject.optJSONObject("values");
            List<String> valKeys = CollectionUtils.toList(valuesObj.keys());
            for (String key : valKeys) {
                String text = valuesObj.optString(key);
                // Empty values are kept as empty strings so later values stay in their columns.
                // Padding only adds at the end.
                sizeTableSizes.values.add(TextUtils.isEmpty(text) ? "" : text);
            }
        }
        return sizeTableSizes;

    }

}
