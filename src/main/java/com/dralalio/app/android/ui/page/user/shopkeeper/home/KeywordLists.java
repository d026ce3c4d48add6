/*
 * Pairs the keywords split from the typed text with the tags they matched, passed from
 * SearchKeywordsTask through SearchHandler to loading suggestions.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import java.util.ArrayList;
import java.util.List;

class KeywordLists {

    public List<String> keywords = new ArrayList<String>();
    public List<String> tags = new ArrayList<String>();

    public KeywordLists(List<String> keywords, List<String> keywordAndTags) {
        this.keywords = keywords;
        tags = keywordAndTags;
    }
}
