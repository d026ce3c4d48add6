/*
 * Sorts comments for CommentListLoader by ascending serverOrder, the numeric key each one had in
 * the response.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class ServerOrderComparator implements Comparator {
    final CommentListLoader loader;

    ServerOrderComparator(CommentListLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByServerOrder((CYZSComment) first, (CYZSComment) second);
    }

    public int compareByServerOrder(CYZSComment a, CYZSComment b) {
        // The result is a minus b. Orders 2 and 7 give -5, so the comment with key 2 comes before
        // key 7.
        return a.serverOrder - b.serverOrder;
    }
}
