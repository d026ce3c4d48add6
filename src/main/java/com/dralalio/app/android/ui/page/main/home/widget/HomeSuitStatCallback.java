/*
 * Ignores the response of a statistics request. A failure is dropped with no retry or message, and
 * a success only writes a debug log line without reading the response body.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class HomeSuitStatCallback extends JsonResponseHandler
{
    final HomeSuitTopLay lay;

    HomeSuitStatCallback(HomeSuitTopLay topLay)
    {
        lay = topLay;
    }

    /**
     * An empty body means a failed request leaves no trace in logs or UI.
     */
    @Override
    public void onFailure(Throwable throwable, String message)
    {
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        LogUtil.debug("统计：从首页定制搭配进入搭配测试的次数");
    }
}
