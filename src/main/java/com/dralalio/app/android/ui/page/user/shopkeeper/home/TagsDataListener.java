/*
 * Rebuilds the input layout's suggestions whenever category tag data loads or updates. The shared
 * tags list is cleared, refilled with all tags followed by keywords, and wrapped in a new
 * TagsAdapter that is set on the search input.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.ui.page.search.goods.TagsAdapter;
import com.dralalio.app.android.utils.CategoryTagsListener;

class TagsDataListener implements CategoryTagsListener {
  final SearchShopGoodsInputLay inputLay;

  TagsDataListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onLoaded(DPTags.CategoryTagsListData data) {
    inputLay.tags.clear();
    // Null data leaves the list empty, so the new adapter has nothing to suggest.
    if (data != null) {
      inputLay.tags.addAll(data.getAllTagsList());
      inputLay.tags.addAll(data.keywordsList);
    }

    inputLay.suggestAdapter = new TagsAdapter(inputLay.context, inputLay.tags);
    inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
  }

  @Override
  public void onUpdated(DPTags.CategoryTagsListData data) {
    inputLay.tags.clear();
    if (data != null) {
      inputLay.tags.addAll(data.getAllTagsList());
      inputLay.tags.addAll(data.keywordsList);
    }
    inputLay.suggestAdapter = new TagsAdapter(inputLay.context, inputLay.tags);
    inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
  }

  /**
   * On error the tags list keeps its previous contents, and only the adapter is rebuilt over it.
   */
  @Override
  public void onError(int type, String message) {
    inputLay.suggestAdapter = new TagsAdapter(inputLay.context, inputLay.tags);
    inputLay.searchInput.setAdapter(inputLay.suggestAdapter);
  }
}
