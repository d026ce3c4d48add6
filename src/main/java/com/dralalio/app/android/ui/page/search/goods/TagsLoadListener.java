/*
 * Rebuilds the search box's suggestions from category tag data. On load or update, the owner's
 * allTags is refilled with all tags followed by the keyword entries, and a new TagsAdapter is
 * attached to the input. On error, a new adapter is attached over whatever tags allTags already
 * holds.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.CategoryTagsListener;

class TagsLoadListener implements CategoryTagsListener {

    final SearchGoodsInputLay owner;

    TagsLoadListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void onLoaded(DPTags.CategoryTagsListData categoryTagsListData) {
        // Clearing first makes an update replace the tags instead of appending to them, and null
        // data leaves allTags empty.
        owner.allTags.clear();
        if (categoryTagsListData != null) {
            owner.allTags.addAll(categoryTagsListData.getAllTagsList());
            owner.allTags.addAll(categoryTagsListData.keywordsList);
        }
        // The adapter copies allTags when it is built, so the list must be filled before this
        // line.
        owner.suggestAdapter = new TagsAdapter(owner.context, owner.allTags);
        owner.editText.setAdapter(owner.suggestAdapter);
    }

    @Override
    public void onUpdated(DPTags.CategoryTagsListData categoryTagsListData) {
        owner.allTags.clear();
        if (categoryTagsListData != null) {
            owner.allTags.addAll(categoryTagsListData.getAllTagsList());
            owner.allTags.addAll(categoryTagsListData.keywordsList);
        }
        owner.suggestAdapter = new TagsAdapter(owner.context, owner.allTags);
        owner.editText.setAdapter(owner.suggestAdapter);
    }

    @Override
    public void onError(int i, String s) {
        owner.suggestAdapter = new TagsAdapter(owner.context, owner.allTags);
        owner.editText.setAdapter(owner.suggestAdapter);
    }
}
