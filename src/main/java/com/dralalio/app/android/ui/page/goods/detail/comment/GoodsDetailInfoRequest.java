/*
 * Loads the goods information for a goods id and optional channel through the secondary API
 * service. Each result is cast and handed to onModelReceived, which subclasses override, and
 * cancel unsubscribes the last request.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;

import rx.Observer;
import rx.Subscription;

/**
 * 商品详情页商品信息的请求
 */
public class GoodsDetailInfoRequest extends BaseModelLoader {

    private String goodsId;
    private Subscription subscription;

    /**
     * Passed as is to getInfo; it stays null unless setChannel is called before load.
     */
    private String channel;

    @Override
    protected void onModelLoaded(CYZSModel model) {
        // The cast relies on load asking for GoodsDetailInfoModel.class.
        onModelReceived((GoodsDetailInfoModel) model);
    }

    public GoodsDetailInfoRequest(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void load(Observer baseLoader) {
        // No scheduler operators are added here, so delivery runs on whatever thread the returned
        // observable uses.
        subscription= GoodsApi.createSecondaryApiService().getInfo(goodsId,channel,GoodsDetailInfoModel.class).subscribe(baseLoader);

    }

    @Override
    protected boolean loadFromCache(Observer baseLoader) {
        return false;
    }

    protected void onModelReceived(GoodsDetailInfoModel model){
        //数据在子类拿
    }

    @Override
    public void cancel() {
        // Skips unsubscribing when load has not yet been called.
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
}
