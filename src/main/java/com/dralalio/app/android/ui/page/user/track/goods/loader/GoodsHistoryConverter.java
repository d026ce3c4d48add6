/*
 * Mapping step in the goods history request: turns each raw history response from the API into a
 * fresh TrackGoodsAdapterModel by copying its goods list, so the loader's subscriber receives a
 * list model.
 */
package com.dralalio.app.android.ui.page.user.track.goods.loader;

import com.dralalio.app.android.ui.page.user.track.goods.model.GoodsHistoryListModel;
import com.dralalio.app.android.ui.page.user.track.goods.model.TrackGoodsAdapterModel;

import rx.functions.Func1;

class GoodsHistoryConverter implements Func1<GoodsHistoryListModel, TrackGoodsAdapterModel> {

    final TrackGoodsListLoader loader;

    GoodsHistoryConverter(TrackGoodsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public TrackGoodsAdapterModel call(GoodsHistoryListModel goodsHistoryListModel) {
        TrackGoodsAdapterModel adapterModel = new TrackGoodsAdapterModel();
        adapterModel.convert(goodsHistoryListModel);
        return adapterModel;
    }
}
