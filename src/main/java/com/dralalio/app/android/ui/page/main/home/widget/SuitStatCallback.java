/*
 * Response handler for a stat sent from the home top layout. On success it writes a debug log
 * line. Failures are ignored.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class SuitStatCallback extends JsonResponseHandler {

    final HomeSuitTopLay owner;

    SuitStatCallback(HomeSuitTopLay owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("统计：从首页定制搭配进入搭配测试的次数");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
