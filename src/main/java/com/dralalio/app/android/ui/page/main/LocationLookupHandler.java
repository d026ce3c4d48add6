/*
 * Handles a location lookup response by storing "province city" in AppContext.sCity, and falls
 * back to "上海" when the response has no result or the request fails.
 */
package com.dralalio.app.android.ui.page.main;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.dralalio.app.android.AppContext;

import org.apache.http.Header;
import org.json.JSONObject;

class LocationLookupHandler extends JsonHttpResponseHandler {
    final MainActivity mainActivity;

    LocationLookupHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        JSONObject jResult = response.optJSONObject("result");

        if (jResult != null) {
            JSONObject jDetail = jResult.optJSONObject("addressComponent");

            // If result exists but addressComponent is missing, neither branch sets sCity and it
            // keeps its earlier value.
            if (jDetail != null) {
                String city = jDetail.optString("city");
                String province = jDetail.optString("province");

                // Province comes first with one space between, e.g. province A and city B give "A
                // B".
                AppContext.sCity = province + " " + city;
            }
        } else {
            AppContext.sCity = "上海";
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
        AppContext.sCity = "上海";
    }
}
