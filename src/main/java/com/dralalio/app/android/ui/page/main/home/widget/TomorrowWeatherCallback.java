/*
 * Weather response handler for the tomorrow card. On success it parses the "data" object, records
 * the update time, clears the in-flight flag and posts the binding to the UI thread. On failure it
 * clears the flag and binds null.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitTomorrowModel;

import org.json.JSONObject;

class TomorrowWeatherCallback extends JsonResponseHandler {

    final HomeSuitTopTomorrowLay owner;

    TomorrowWeatherCallback(HomeSuitTopTomorrowLay owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        HomeSuitTomorrowModel model = HomeSuitTomorrowModel.parseToObj(response.optJSONObject("data"));
        // The time is stamped before the UI task runs, whether or not the model turns out to be
        // bound.
        owner.lastUpdateTime = System.currentTimeMillis();
        // Clearing requesting on both paths lets the owner start a new request afterwards.
        owner.requesting = false;
        owner.activity.runOnUiThread(new TomorrowUiUpdateTask(this, model));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        owner.requesting = false;
        owner.bindModel(null);
    }
}
