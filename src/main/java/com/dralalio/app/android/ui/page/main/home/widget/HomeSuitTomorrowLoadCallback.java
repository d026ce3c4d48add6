/*
 * Receives the result of the tomorrow-data request for a HomeSuitTopTomorrowLay. A failure clears
 * the requesting flag and resets the view with null. A success parses the "data" object, records
 * the time, clears the flag and posts an update task to the UI thread.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitTomorrowModel;

import org.json.JSONObject;

class HomeSuitTomorrowLoadCallback extends JsonResponseHandler
{
    final HomeSuitTopTomorrowLay lay;

    HomeSuitTomorrowLoadCallback(HomeSuitTopTomorrowLay tomorrowLay)
    {
        lay = tomorrowLay;
    }

    @Override
    public void onFailure(Throwable throwable, String message)
    {
        lay.requesting = false;
        lay.updateView(null);
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        // optJSONObject gives null when "data" is missing or not an object, and that null is
        // passed straight to parseToObj.
        HomeSuitTomorrowModel model = HomeSuitTomorrowModel.parseToObj(response.optJSONObject("data"));
        // Stamped when the response arrives, before the posted view update has run.
        lay.lastUpdateTime = System.currentTimeMillis();
        lay.requesting = false;
        lay.activity.runOnUiThread(new HomeSuitTomorrowUpdateTask(this, model));
    }
}
