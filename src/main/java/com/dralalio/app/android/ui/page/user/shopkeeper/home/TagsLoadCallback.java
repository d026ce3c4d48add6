/*
 * Fills the input layout's selectedTags from category tag data, loaded from cache and from the
 * server, and builds a new autocomplete adapter over that list each time. On failure it still
 * builds an adapter over whatever selectedTags already holds.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.bean.DPTags.CategoryTagsListData;
import com.dralalio.app.android.ui.page.search.goods.SearchTagAdapter;
import com.dralalio.app.android.utils.CategoryTagsListener;

class TagsLoadCallback implements CategoryTagsListener {

    final SearchShopGoodsInputLay inputLay;

    TagsLoadCallback(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void onCacheLoaded(CategoryTagsListData categoryTagsListData) {

        // Clearing first makes each load replace the list rather than add to it, and a null
        // payload leaves it empty.
        inputLay.selectedTags.clear();

        if (categoryTagsListData != null) {
            inputLay.selectedTags.addAll(categoryTagsListData.getAllTagsList());
            // Category tags are placed before keywords, so the adapter receives them in that
            // order.
            inputLay.selectedTags.addAll(categoryTagsListData.keywordsList);
        }
        // Each callback swaps in a new adapter, and SearchHandler and SearchKeywordsTask reach
        // whichever one was set last through inputLay.suggestAdapter.
        inputLay.suggestAdapter = new SearchTagAdapter(inputLay.context, inputLay.selectedTags);
        inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
    }

    @Override
    public void onServerLoaded(CategoryTagsListData categoryTagsListData) {

        inputLay.selectedTags.clear();

        if (categoryTagsListData != null) {
            inputLay.selectedTags.addAll(categoryTagsListData.getAllTagsList());
            inputLay.selectedTags.addAll(categoryTagsListData.keywordsList);
        }
        inputLay.suggestAdapter = new SearchTagAdapter(inputLay.context, inputLay.selectedTags);
        inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Failure leaves selectedTags untouched, so a cached list loaded earlier still drives
        // suggestions.
        inputLay.suggestAdapter = new SearchTagAdapter(inputLay.context, inputLay.selectedTags);
        inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
    }
}
