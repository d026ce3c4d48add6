/*
 * Receives category tag data for the search input and rebuilds the input's suggestion adapter.
 * Cached and server loads refill the layout's tag list, and a failure keeps the current list. Each
 * outcome makes a new SearchTagAdapter and sets it on the input.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.CategoryTagsListener;

class TagsDataCallback implements CategoryTagsListener {

    final SearchGoodsInputLay layout;

    TagsDataCallback(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onCacheLoaded(DPTags.CategoryTagsListData data) {
        // Cached and server data both add keywordsList after all tags.
        layout.tags.clear();
        // Null data leaves the tag list empty, so the new adapter suggests no tags.
        if (data != null) {
            layout.tags.addAll(data.getAllTagsList());
            layout.tags.addAll(data.keywordsList);
        }
        // A new adapter is needed because SearchTagAdapter copies the list in its constructor, so
        // edits to layout.tags never reach an existing adapter.
        layout.adapter = new SearchTagAdapter(layout.context, layout.tags);
        layout.inputText.setAdapter(layout.adapter);
    }

    @Override
    public void onServerLoaded(DPTags.CategoryTagsListData data) {
        layout.tags.clear();
        if (data != null) {
            layout.tags.addAll(data.getAllTagsList());
            layout.tags.addAll(data.keywordsList);
        }
        layout.adapter = new SearchTagAdapter(layout.context, layout.tags);
        layout.inputText.setAdapter(layout.adapter);
    }

    @Override
    public void onFailure(int errorType, String error_msg) {
        // The adapter is rebuilt from whatever layout.tags already holds, which may be empty.
        layout.adapter = new SearchTagAdapter(layout.context, layout.tags);
        layout.inputText.setAdapter(layout.adapter);
    }
}
