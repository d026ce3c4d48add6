/*
 * Pairs the unique input words with the subset of them that matched known tags, replacing both
 * initial empty lists.
 */
package com.dralalio.app.android.ui.page.search.goods;

import java.util.ArrayList;
import java.util.List;

class KeywordTagResult {


    public List<String> keywords = new ArrayList<String>();
    public List<String> tags = new ArrayList<String>();

    public KeywordTagResult(List<String> keywords, List<String> tags) {
        this.keywords = keywords;
        this.tags = tags;

    }
}
