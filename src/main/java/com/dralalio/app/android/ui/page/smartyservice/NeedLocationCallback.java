/*
 * Receives the location for a type 1 function item and sends the item's name through the activity.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.location.Location;

import com.dralalio.app.android.ui.page.smartyservice.vh.INeedVH;

class NeedLocationCallback implements com.dralalio.common.util.LocationCallback {
    final FunctionsItemCallback parent;
    final INeedVH vh;
    NeedLocationCallback(FunctionsItemCallback paramParent, INeedVH paramVh) {
        parent = paramParent;
        vh = paramVh;
    }
    @Override
    public void onLocationFound(Location location) {
        // With a location the name goes out with latitude and longitude; with null it falls back
        // to a plain text message.
        if (location != null) {
            parent.parent.activity.sendLocationMessage(vh.getModel().name, true, location.getLatitude(), location.getLongitude());
        }
        else {
            parent.parent.activity.sendTextMessage(vh.getModel().name, true);
        }
    }
}
