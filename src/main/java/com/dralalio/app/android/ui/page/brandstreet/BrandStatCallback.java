/*
 * Receives the response to the brand click statistics request sent by UserBrandClickListener. A
 * success only writes a debug log line and a failure is ignored, so the statistics call never
 * changes what the user sees.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class BrandStatCallback extends JsonResponseHandler {

  final UserBrandClickListener clickListener;

  BrandStatCallback(UserBrandClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public void onSuccess(JSONObject object) {
    LogUtil.debug("---> 统计品牌街商家列表页商家介绍图点击次数");
  }

  @Override public void onFailure(Throwable error, String msg) {

  }
}
