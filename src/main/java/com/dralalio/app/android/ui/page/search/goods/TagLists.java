/*
 * Pairs a list of search tags with a list of keywords, and is the REMOTE message payload and the
 * request that RecommendKeywordCallback holds.
 */
package com.dralalio.app.android.ui.page.search.goods;

import java.util.ArrayList;
import java.util.List;

class TagLists {
    public List<String> searchTags = new ArrayList<String>();
    public List<String> keywords = new ArrayList<String>();

    public TagLists(List<String> tags, List<String> words) {
        searchTags = tags;
        keywords = words;
    }
}
