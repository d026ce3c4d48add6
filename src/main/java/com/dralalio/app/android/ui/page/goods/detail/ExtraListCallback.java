/*
 * Receives the detail page's extra list requested by loadExtraData. Storing the list leads to
 * pager and tab setup and then to the recommendation request. Both outcomes hide the loading
 * indicator that loadExtraData showed.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraListModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ExtraListCallback extends ModelSubscriber {
    final GoodsDetailFragment fragment;

    ExtraListCallback(GoodsDetailFragment fragment, BaseModelLoader loader) {
        super(loader);
        this.fragment = fragment;
    }

    @Override
    public void onData(CYZSModel data) {
        onExtraListLoaded((GoodsDetailExtraListModel) data);
    }

    @Override
    public void onFailure(String msg, String code) {
        ImageLoadUtils.showToast(msg);
        // Clearing the flag lets the next scroll to the bottom try the load again.
        fragment.recommendRequested = false;
        fragment.activity.hideLoading();
    }

    public void onExtraListLoaded(GoodsDetailExtraListModel models) {
        fragment.extraList = models;
        // 请求商品信息成功之后设置适配器
        fragment.setupPagerAdapter();
        // The tab titles take the comment count from the goods info that was loaded earlier.
        fragment.setupTabs(((GoodsDetailInfoModel) (fragment.goodsLoader.data)).commentStatistics);
        fragment.loadExtraList();

        fragment.activity.hideLoading();
    }
}
