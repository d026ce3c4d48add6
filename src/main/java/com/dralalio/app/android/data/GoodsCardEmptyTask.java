/*
 * Reports, on the UI thread, a successful page with zero goods when a card response lacks
 * goodsList, still routing an empty list through getAppendNum.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;
import java.util.List;

class GoodsCardEmptyTask implements Runnable {

    final GoodsCardResponseHandler owner;

    GoodsCardEmptyTask(GoodsCardResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        List goodsCardList = new ArrayList();
        owner.callback.onResult(DataMessage.ofListNoJson(0, owner.owner.getAppendNum(owner.refresh, goodsCardList, 1), owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
