/*
 * Loads the extra detail for a goods item and hands the loader a flat row list instead of the raw
 * response. The request fetches through the secondary API service and maps the result with
 * ExtraGToListMapper. The result is then delivered on the Android main thread to onDataLoaded,
 * which subclasses override.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraGModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraListModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

/**
 * 商品详情页尺寸材质搭配图文的请求
 */
public class GoodsDetailExtraRequest extends BaseModelLoader{

    /**
     * Package-private so ExtraGToListMapper can read them; infoModel should be set before the
     * response is mapped.
     */
    String goodsId;
    private Subscription subscription;
    GoodsDetailInfoModel infoModel;


    @Override
    protected void onModelLoaded(CYZSModel model) {
        // The loader receives the mapper's output, so the cast to the list model holds.
        onDataLoaded((GoodsDetailExtraListModel) model);
    }
    public GoodsDetailExtraRequest(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setInfoModel(GoodsDetailInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    @Override
    public void load(Observer baseLoader) {
        // The mapping runs before observeOn, so only delivery to the observer is moved to the main
        // thread.
        subscription= GoodsApi.createSecondaryApiService().getExtra(goodsId, GoodsDetailExtraGModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new ExtraGToListMapper(this))
                 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseLoader);
    }

    @Override
    protected boolean loadFromCache(Observer baseLoader) {
        // Never serves from cache, so every load goes to the network.
        return false;
    }

    /**
     * Does nothing here; subclasses override it to use the rows.
     */
    protected void onDataLoaded(GoodsDetailExtraListModel model){

    }
    @Override
    public void cancel() {
        // Skips cancelling when load has not yet been called.
        if(subscription!=null){
            RequestUtils.cancelRequest(subscription);
        }
    }
}
