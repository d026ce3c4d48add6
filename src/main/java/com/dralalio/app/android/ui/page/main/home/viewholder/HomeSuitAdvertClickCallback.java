/*
 * Receives the reply to the advert click statistic request and ignores it, so neither success nor
 * failure changes anything on screen.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class HomeSuitAdvertClickCallback extends JsonResponseHandler {
    final HomeSuitAdvertClickListener advertClick;

    HomeSuitAdvertClickCallback(HomeSuitAdvertClickListener advertClick){
        this.advertClick = advertClick;
    }
    @Override
    public void onSuccess(JSONObject response)
    {
    }

    @Override
    public void onFailure(Throwable throwable, String content)
    {
    }
}
