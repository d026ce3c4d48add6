/*
 * Turns one page of collected goods into adapter rows and updates the loader's paging state. An
 * empty page switches the loader to guess mode and marks the end. The counts and the empty flag
 * change only on the first page (more false).
 */
package com.dralalio.app.android.ui.page.user.collect.goods.loader;

import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsModel;

import rx.functions.Func1;

/**
 * 默认收藏列表的转换器
 */
class CollectGoodsMapper implements Func1<CollectGoodsModel, CollectGoodsAdapterModel> {
    final CollectGoodsDataLoader presenter;
    final boolean more;

    CollectGoodsMapper(CollectGoodsDataLoader presenter, boolean more) {
        this.presenter = presenter;
        this.more = more;
    }

    @Override
    public CollectGoodsAdapterModel call(CollectGoodsModel goodsModel) {
        CollectGoodsAdapterModel adapterModel = new CollectGoodsAdapterModel();
        if (goodsModel.goodsList.isEmpty()) {
            presenter.guessMode = true;
            // On the first page, an empty result resets both counts to 0 and adds the no-data row
            // that the adapter checks at position 0.
            if (!more) {
                presenter.usableGoodsCount = presenter.discountGoodsCount = 0;
                adapterModel.addNoData();
                presenter.empty = true;
            }
            presenter.endReached = true;
        } else {
            if (!more) {
                presenter.usableGoodsCount = goodsModel.usableGoodsCount;
                presenter.discountGoodsCount = goodsModel.discountGoodsCount;
                presenter.empty = false;
            }
            adapterModel.addDataFromModel(goodsModel);
            // A page with fewer than 4 goods also marks the end. For example, a first page of 3
            // goods sets the counts, adds 3 rows and sets endReached, while guessMode stays false.
            if (goodsModel.goodsList.size() < 4) {
                presenter.endReached = true;
            }
        }
        return adapterModel;
    }
}
