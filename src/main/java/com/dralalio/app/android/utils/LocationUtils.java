/*
 * Keeps the local location table in step with a version number that is stored in app settings.
 * updateLocationIfNeeded compares the server version with the stored one and, only when the server
 * version is higher, starts a LocationUpdateThread that calls requestLocation. The callback then
 * either stores the server data with its version or falls back to loadLocationsFromAssets, which
 * records version 1. The stored version reads as 0 when none was saved, so on a first run any
 * positive server version triggers a fetch.
 */
package com.dralalio.app.android.utils;

import android.content.Context;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.controller.LocationController;
import com.dralalio.app.android.db.LocationDb;
import com.dralalio.common.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class LocationUtils {


    public static void updateLocationIfNeeded(Context context, int serverVersion) {
        // Example: with 3 stored, a server version of 4 starts an update, while 3 or lower does
        // nothing.
        if (serverVersion > getLocalVersion()) {
            startLocationUpdate(context, serverVersion);
        }
    }

    public static void startLocationUpdate(Context context, int serverVersion) {
        // Returns at once; the request and its callback run on the new thread.
        Thread thread = new LocationUpdateThread(context, serverVersion);
        thread.start();
    }

    static void requestLocation(Context context, int serverVersion) {
        LocationController mLocationController = new LocationController(context);
        mLocationController.getLocation(new LocationCallback(serverVersion, context));
    }

    public static void loadLocationsFromAssets(Context context) {
        try {
            InputStream is = context.getAssets().open("client_location.json");
            // Reads the whole asset in one pass into a buffer sized by available(), then decodes
            // it with the platform default charset.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();

            String jsonStr = new String(buffer);
            LogUtil.debugFormat("location content is %s", jsonStr);

            JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
            LocationDb.replaceAll(CYZSLocation.parseListFromJSON(jsonObject));

            // The fixed version 1 marks the bundled data, so any server version above 1 still
            // counts as newer later.
            saveLocalVersion(1);
        } catch (IOException ex) {
            // On a read failure, the table and the stored version are left unchanged.
            ex.printStackTrace();
        }

    }

    public static int getLocalVersion() {
        // Returns 0 when no version has been saved yet.
        return AppSettings.getInstance().getIntWithDefault("config_address_version", 0);
    }

    public static void saveLocalVersion(int version) {
        AppSettings.getInstance().putInt("config_address_version", version);
    }


}
