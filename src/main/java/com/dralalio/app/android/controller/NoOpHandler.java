/*
 * Response callback that does nothing on success or failure, for requests whose reply needs no
 * handling.
 */
package com.dralalio.app.android.controller;

import org.json.JSONObject;

class NoOpHandler extends JsonResponseHandler {
    final StatisticsController statisticsController;

    NoOpHandler(StatisticsController statisticsController) {
        super();
        this.statisticsController = statisticsController;
    }

    @Override
    public void onSuccess(JSONObject result) {

    }

    @Override
    public void onFailure(Throwable throwalbe, String errorMsg) {

    }
}
