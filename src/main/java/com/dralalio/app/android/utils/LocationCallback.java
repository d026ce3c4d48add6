/*
 * Handles the reply to the location-list request. On success it replaces the local location table
 * with the server data and records the server version as the local one. On a failure or a network
 * error it reloads the table from the bundled asset instead, which sets the local version to 1.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.LocationDb;

import org.json.JSONObject;

final class LocationCallback extends JsonResponseHandler {

    final int version;
    final Context context;

    LocationCallback(int version, Context context) {
        this.version = version;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject dataObj = jsonObject.optJSONObject("data");
        LocationDb.replaceAll(CYZSLocation.parseListFromJSON(dataObj));
        // The version is saved only after the table has been replaced, so the stored version
        // describes data already in place.
        LocationUtils.saveLocalVersion(version);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // The fallback keeps the table filled even when the server cannot be reached.
        LocationUtils.loadLocationsFromAssets(context);
    }


    @Override
    public void onNetworkError(NetworkErrorException e) {
        LocationUtils.loadLocationsFromAssets(context);
    }


}
