/*
 * Parses the custom link keyword array in a JSON response into the activity's keyword-to-link map.
 * When the array is missing or empty it clears the keyword preferences instead. A failure or a
 * missing data object changes nothing.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.HotSearchCustomLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomLinkCallback extends JsonResponseHandler {
    final SearchActivity activity;

    CustomLinkCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONArray keywords = data.optJSONArray("customLinkKeywords");
        if (keywords != null && keywords.length() != 0) {
            Gson gson = new Gson();
            // The map is cleared only once a non-empty array has arrived, so an empty response
            // keeps the existing links.
            this.activity.customLinks.clear();

            try {
                for(int i = 0; i < keywords.length(); ++i) {
                    String json = keywords.get(i).toString();
                    HotSearchCustomLink link = gson.fromJson(json, HotSearchCustomLink.class);
                    if (link != null) {
                        // Keyed by keyword, so a later entry with the same keyword replaces an
                        // earlier one.
                        this.activity.customLinks.put(link.keyword, link);
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends the loop, and the entries parsed before it stay in the map.
                e.printStackTrace();
            }
        } else {
            this.activity.getKeywordPrefs().edit().clear().apply();
        }

    }
}
