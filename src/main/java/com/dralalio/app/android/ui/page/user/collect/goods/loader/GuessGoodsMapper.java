/*
 * Turns one page of guess-you-like goods into adapter rows, copying aspectRatio from the loader's
 * current model. An empty page turns guessMode off.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.loader;

import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.goods.model.GuessGoodsModel;

import rx.functions.Func1;

/**
 * 猜你喜欢的转换器
 */
class GuessGoodsMapper implements Func1<GuessGoodsModel, CollectGoodsAdapterModel> {
    final CollectGoodsDataLoader presenter;

    GuessGoodsMapper(CollectGoodsDataLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public CollectGoodsAdapterModel call(GuessGoodsModel guessGoodsModel) {
        CollectGoodsAdapterModel adapterModel = new CollectGoodsAdapterModel();
        adapterModel.aspectRatio = ((CollectGoodsAdapterModel) presenter.dataModel).aspectRatio;
        if (guessGoodsModel.goodsList.isEmpty()) {
            presenter.guessMode = false;
        } else {
            // The header goes only on the first guess page. Page 1 with goods gives the header
            // plus goods and guessPage becomes 2; later pages add goods only.
            if (presenter.guessPage == 1) {
                adapterModel.addGuessHeader();
            }
            adapterModel.addGuessGoods(guessGoodsModel);
            presenter.guessPage++;
        }
        return adapterModel;
    }
}
