/*
 * Runs on the UI thread after GoodsHotCallback parses a result. It first hands the whole
 * SearchGoodsHot to the result listener, then fills the hot grid with hotKeys for remote types 1
 * and 2 or with hotSearchUsers for type 4.
 */
package com.dralalio.app.android.ui.page.search.widget;

import com.dralalio.app.android.bean.SearchGoodsHot;

class GoodsHotRunnable implements Runnable {
    final GoodsHotCallback owner;
    final SearchGoodsHot hot;

    GoodsHotRunnable(GoodsHotCallback owner, SearchGoodsHot hot) {
        this.owner = owner;
        this.hot = hot;
    }

    @Override
    public void run() {
        // 回调结果
        if (owner.owner.resultListener != null) {
            owner.owner.resultListener.onResult(hot);
        }

        // 热搜关键词
        switch (owner.searchType) {
            case 1:
            case 2:
                owner.owner.setHotItems(hot.hotKeys);
                break;
            case 4:
                owner.owner.setHotItems(hot.hotSearchUsers);
                break;
        }
    }
}
