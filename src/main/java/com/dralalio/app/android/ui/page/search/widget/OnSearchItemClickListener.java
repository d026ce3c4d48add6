package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

/**
 * type is 1 from HistoryItemClickListener and 2 from HotItemClickListener.
 */
public interface OnSearchItemClickListener {
    /**
     * 点击相应的搜索项，回调自定义用户类。
     * @param type 1 为搜索历史，2 为热门搜索。
     */
    void onItemClick(View view, Object item, int type);
}
