/*
 * Main message handler for the tomorrow card. It turns location results into weather requests, and
 * it has a fallback path for when no location has arrived.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.os.Handler;
import android.os.Message;

class TomorrowHandler extends Handler{

    final HomeSuitTopTomorrowLay owner;

    TomorrowHandler(HomeSuitTopTomorrowLay owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Removing any queued 101 stops the no-coordinates fallback from sending a second
                // weather request after a real fix.
                owner.handler.removeMessages(101);
                owner.fetchWeather();
                break;
            case 101:
                // The fallback only runs when no model has been bound yet, so a card that already
                // shows weather is not reset.
                if (owner.model == null) {
                    owner.hasNoCoordinates();
                    //网络请求获取城市信息
                    owner.fetchWeather();
                }
                break;
        }
    }
}
