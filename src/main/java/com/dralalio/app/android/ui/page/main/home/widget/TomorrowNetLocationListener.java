/*
 * Network-provider location listener for the tomorrow card, with the same flow as the GPS
 * listener: stop updates, apply the fix and send message 100 so the handler fetches weather.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.dralalio.app.android.utils.LogUtil;

class TomorrowNetLocationListener implements LocationListener {

    final HomeSuitTopTomorrowLay owner;

    TomorrowNetLocationListener(HomeSuitTopTomorrowLay owner){
        this.owner = owner;
    }

    //当坐标改变时触发此函数
    @Override
    public void onLocationChanged(Location location) {
        // Stopping first means only the first network fix leads to a weather request from this
        // listener.
        owner.stopLocationUpdates();
        LogUtil.debug("Location---locationListenerNet--onLocationChanged");
        owner.applyLocation(location);
        // Message 100 cancels any pending 101 fallback in TomorrowHandler before the fetch.
        owner.handler.sendEmptyMessage(100);
    }

    //provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    //provider被enable时触发此函数，比如GPS被打开
    @Override
    public void onProviderEnabled(String provider) {
        LogUtil.debug("Location---locationListenerNet--onProviderEnabled");
    }

    //provider被disable时触发此函数，比如GPS被关闭
    @Override
    public void onProviderDisabled(String provider) {
        LogUtil.debug("Location---locationListenerNet--onProviderDisabled");
    }
}
