/*
 * A time-group tab with its index and title, parsed singly or as a list from JSON and exposed as
 * tab text through getText. Both list parsers drop entries that do not parse to an object, so the
 * result can be shorter than the input.
 */
package com.dralalio.app.android.bean.nightmarket;

import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.widget.tablayout.EaseOutQuintInterpolator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NightMarketDetail$GroupTab implements EaseOutQuintInterpolator {
    public int groupIndex;
    public String groupTab;

    /**
     * Returns null for null input. A missing groupIndex becomes 0 and a missing groupTab becomes
     * an empty string.
     */
    public static NightMarketDetail$GroupTab parseObjectFromJSON(JSONObject json) {
        if (json == null)
            return null;

        NightMarketDetail$GroupTab groupTab = new NightMarketDetail$GroupTab();
        groupTab.groupIndex = json.optInt("groupIndex");
        groupTab.groupTab = json.optString("groupTab");
        return groupTab;
    }

    /**
     * Reads every value of a keyed object as a tab, in the order json.keys() yields the keys.
     * Returns null for null input but an empty list for an empty object.
     */
    public static List<NightMarketDetail$GroupTab> parseListFromJSON(JSONObject json) {
        if (json == null)
            return null;

        List<NightMarketDetail$GroupTab> list = new ArrayList<>();

        // A value that is not a JSON object gives null from optJSONObject, so parseObjectFromJSON
        // returns null and the entry is skipped.
        for (String key : CollectionUtils.toList(json.keys())) {
            NightMarketDetail$GroupTab groupTab = parseObjectFromJSON(json.optJSONObject(key));
            if (groupTab != null) {
                 list.add(groupTab);
            }
        }
        return list;
    }

    /**
     * Unlike the keyed variant, this never returns null: a null array gives an empty list.
     */
    public static List<NightMarketDetail$GroupTab> parseListFromJSONArray(JSONArray jsonArray) {
        List<NightMarketDetail$GroupTab> list = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = null;
                try {
                    // A non-object element throws ClassCastException, which is logged and leaves
                    // json null, so that element is skipped. For example, [{...}, 5, {...}] yields
                    // two tabs.
                    json = (JSONObject) jsonArray.get(i);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }

                if (json != null) {
                    NightMarketDetail$GroupTab groupTab = parseObjectFromJSON(json);
                    if (groupTab != null) {
                        list.add(groupTab);
                    }
                }
            }
        }
        return list;
    }

    /**
     * The text shown on the tab is the group title. Parsing gives an empty string, not null, when
     * the key is missing.
     */
    @Override
    public CharSequence getText() {
        return groupTab;
    }
}
