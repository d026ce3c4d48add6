/*
 * Fetches recommended goods for the detail page. Each parsed CYZSGoods becomes a
 * GoodsDetailExtraModel of type 107, placed after a single title model of type 106, and all are
 * added to the fragment's recommendList. ExtraFragmentsUpdater then passes the list to the pages
 * already built, on the UI thread. Failures are ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;

import java.util.List;

import org.json.JSONObject;

class ExtraGoodsCallback extends JsonResponseHandler {
    final GoodsDetailFragment fragment;

    ExtraGoodsCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject goodsListJson = data.optJSONObject("goodsList");
        List<CYZSGoods> mUserGoods = CYZSGoods.parseListFromJson(goodsListJson, 0);
        //为你推荐
        if (mUserGoods != null && mUserGoods.size() > 0) {
            // The title row is added only when at least one goods item came back, so an empty
            // result adds nothing. For example, three goods give four models.
            GoodsDetailExtraModel title = new GoodsDetailExtraModel(106);
            fragment.recommendList.list.add(title);
            for (int j = 0; j < mUserGoods.size(); j++) {
                GoodsDetailExtraModel goodsDetailExtraModel = new GoodsDetailExtraModel(107);
                goodsDetailExtraModel.goods = mUserGoods.get(j);
                fragment.recommendList.list.add(goodsDetailExtraModel);
            }
        }

        fragment.activity.runOnUiThread(new ExtraFragmentsUpdater(this));
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}
