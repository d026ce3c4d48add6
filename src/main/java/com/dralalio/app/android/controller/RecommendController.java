/*
 * Sends recommendation requests under the recommend. prefix through the inherited postDefault.
 * Category and feature lookups carry no parameters, and the recommendation list carries optional
 * coordinates and a place name. Suit collecting and a location preview use the same route.
 * Optional values are left out of the request rather than sent empty. getInstance shares one
 * lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

public class RecommendController extends BaseController {

    private static String pathPrefix = "recommend.";

    private static RecommendController instance = null;


    public RecommendController(Context context) {
        super(context);
    }

    public static RecommendController getInstance(Context context) {
        if (instance == null) {
            instance = new RecommendController(context);
        }
        return instance;
    }


    public void getCategoryList(JsonResponseHandler response) {
        // Passes null instead of RequestParams because there is nothing to send.
        postDefault(pathPrefix + "getCategoryList", null, response);
    }

    public void getFeature(JsonResponseHandler response) {
        postDefault(pathPrefix + "getFeature", null, response);
    }

    public void getRecommendList(int pageNumber, int isShared, int type, int isRelocate, float lng, float lat, String location, JsonResponseHandler response) {
        RequestParams params = new RequestParams();

        // pageNumber is sent under the key isUpdate, and type is sent under categoryId.
        params.put("isUpdate", String.valueOf(pageNumber));
        params.put("isShared", String.valueOf(isShared));
        params.put("categoryId", String.valueOf(type));
        params.put("isRelocate", String.valueOf(isRelocate));
        // Coordinates go out only when both are below 181, so lng 181 drops both; only the upper
        // bound is checked.
        if (lng < 181 && lat < 181) {
            params.put("lng", String.valueOf(lng));
            params.put("lat", String.valueOf(lat));
        }
        if (location != null) {
            params.put("location", String.valueOf(location));
        }
        postDefault(pathPrefix + "get", params, response);
    }

    public void collectSuit(String userId, String suitId, JsonResponseHandler response) {
        // Set before sending, regardless of the outcome.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("viewUserId", userId);
        params.put("suitId", suitId);
        postDefault(pathPrefix + "collect", params, response);
    }

    public void previewLocation(double lng, double lat, String location, JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        // A non-empty location name replaces the coordinates; they are sent only when the name is
        // null or empty.
        if (TextUtils.isEmpty(location)) {
            params.put("lng", String.valueOf(lng));
            params.put("lat", String.valueOf(lat));
        } else {
            params.put("location", location);
        }
        postDefault(pathPrefix + "preview", params, response);
    }
}
