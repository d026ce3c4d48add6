package com.dralalio.app.android.ui.page.user.track.goods.loader;

import com.dralalio.app.android.ui.page.user.track.goods.model.GoodsHistoryListModel;
import com.dralalio.app.android.ui.page.user.track.goods.model.TrackGoodsAdapterModel;

import j.c.e_2;

/**
 * Maps one history response to a new TrackGoodsAdapterModel.
 */
class GoodsHistoryConverter implements e_2<GoodsHistoryListModel, TrackGoodsAdapterModel> {

    final TrackGoodsListLoader loader;

    GoodsHistoryConverter(TrackGoodsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public TrackGoodsAdapterModel a(GoodsHistoryListModel goodsHistoryListModel) {
        // A fresh model per response, so pages never share one list.
        TrackGoodsAdapterModel adapterModel = new TrackGoodsAdapterModel();
        adapterModel.convert(goodsHistoryListModel);
        return adapterModel;
    }
}
