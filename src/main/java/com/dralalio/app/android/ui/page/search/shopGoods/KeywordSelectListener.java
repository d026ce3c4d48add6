/*
 * Callback for picking a keyword, paired with a category id.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

public interface KeywordSelectListener {
    void onKeywordSelected(String keyword,int categoryId);
}
