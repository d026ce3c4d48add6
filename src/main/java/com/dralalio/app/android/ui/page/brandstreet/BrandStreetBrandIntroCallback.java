/*
 * Response handler for a click-count request that writes one debug log line when the JSON reply
 * succeeds, and keeps the listener it was built with in a final field.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

//品牌介绍图点击统计回调
class BrandStreetBrandIntroCallback extends JsonResponseHandler {

    final BrandClickListener owner;

    BrandStreetBrandIntroCallback(BrandClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计品牌街商家列表页商家介绍图点击次数");
    }

    /**
     * Failures are dropped silently, with no log, no retry and no call back to the owner.
     */
    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
    }
}
