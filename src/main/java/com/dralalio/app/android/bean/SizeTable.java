/*
 * Parses a clothing size chart. names holds the column headings and sizes holds one row per size,
 * built by SizeTableSizes. After both are parsed, every row whose value count is less than the
 * column count is padded with empty strings so that it has one cell per heading. dataCanUse checks
 * only names.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 尺码信息
 */
public class SizeTable {

    /**
     * Empty heading strings are dropped while parsing, so this can hold fewer entries than the
     * JSON has keys.
     */
    public ArrayList<String> names;// 尺码名字
    public ArrayList<SizeTableSizes> sizes;// 实体尺码信息

    /**
     * <pre>
     * {
      "names": {
        "0": "衣长",
        "1": "胸围",
        "2": "腰围",
        "3": "下摆围",
        "4": "肩宽",
        "5": "袖长"
      },
      "sizes": {
          "0":{
            "size": "S",
            "values": {
              "0": "79",
              "1": "90",
              "2": "88",
              "3": "89",
              "4": "39.5",
              "5": "59"
            }
          },
      }
        }
        </pre>
     */
    public static SizeTable parseObjectFromJSON(JSONObject jsonObject) {
        // When "names" is missing, names stays null and padding is skipped, though sizes is still
        // parsed.
        if (jsonObject == null)
            return null;
        SizeTable sizeTable = new SizeTable();
        if (jsonObject.optJSONObject("names") != null) {
            sizeTable.names = new ArrayList<String>();
            JSONObject nameObj = jsonObject.optJSONObject("names");
            List<String> namesKeys = CollectionUtils.toList(nameObj.keys());
            for (String key : namesKeys) {
                String nameStr = nameObj.optString(key);
                if (!TextUtils.isEmpty(nameStr)) {
                    sizeTable.names.add(nameStr);
                }
            }
        }
        // null when "sizes" is absent or not an object; the padding step then does nothing.
        sizeTable.sizes = SizeTableSizes.parseListFromJSON(jsonObject.optJSONObject("sizes"));

        /**
         * 如果每种实体尺码的values长度不等 names 长度，要手动补全
         */
        if (sizeTable.names != null && sizeTable.sizes != null && sizeTable.sizes.size() > 0) {
            // Example: with 6 names and a row of 4 values, j runs over 4 and 5, adding two ""
            // cells for a total of 6. Rows with more values than names are left as they are.
            for (int i = 0; i < sizeTable.sizes.size(); i++) {
                SizeTableSizes table = sizeTable.sizes.get(i);
                if (table.values.size() < sizeTable.names.size()) {
                    for (int j = table.values.size(); j < sizeTable.names.size(); j++) {
                        table.values.add("");
                    }
                }
            }
        }

        return sizeTable;

    }

    // 当前的表格数据是否能够使用
    public boolean dataCanUse() {
        // 若names含有数据，则表示表格数据是有效的
        return names != null && names.size() > 0;
    }

}
