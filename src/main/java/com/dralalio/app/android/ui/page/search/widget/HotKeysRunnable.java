/*
 * Applies a combined-search HotSearchData on the UI thread. It sends the hint to the result
 * listener, fills the hot grid with the keywords, then lets the view show or hide filter options
 * based on its searchFlags.
 */
package com.dralalio.app.android.ui.page.search.widget;

import com.dralalio.app.android.ui.page.search.model.HotSearchData;

class HotKeysRunnable implements Runnable {
    final HotKeysCallback owner;
    final HotSearchData result;

    HotKeysRunnable(HotKeysCallback owner, HotSearchData result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // 搜索词提示
        if (owner.owner.resultListener != null) {
            owner.owner.resultListener.onResult(result.hint);
        }

        // 热搜关键词
        owner.owner.setHotItems(result.keywords);

        // 更新控制显示
        owner.owner.updateFilterVisibility();
    }
}
