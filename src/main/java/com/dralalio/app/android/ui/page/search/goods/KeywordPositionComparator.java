/*
 * Orders keywords so that those containing the adapter's current input word come before those that
 * do not.
 */
package com.dralalio.app.android.ui.page.search.goods;

import java.util.Comparator;

class KeywordPositionComparator implements Comparator {

    final TagSearchFilter filter;

    KeywordPositionComparator(TagSearchFilter filter) {
        this.filter = filter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByKeyword((String) lhs, (String) rhs);
    }


    /**
     * 根据关键词命中排序
     */
    public int compareByKeyword(String lhs, String rhs) {
        // If both contain the word, or neither does, the result is 0, so Collections.sort keeps
        // their order. Example: with word "a", comparing "ab" to "cd" returns -1.
        if (lhs.contains(filter.adapter.currentWord) == rhs.contains(filter.adapter.currentWord)) {
            return 0;
        } else if (lhs.contains(filter.adapter.currentWord)) {
            return -1;
        } else {
            return 1;
        }
    }
}
