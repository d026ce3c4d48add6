/*
 * Sorts comments for CommentPagedLoader by createTime, newest first.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class ListCommentComparator implements Comparator {
    final CommentPagedLoader loader;

    ListCommentComparator(CommentPagedLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByCreateTime((CYZSComment) first, (CYZSComment) second);
    }

    public int compareByCreateTime(CYZSComment a, CYZSComment b) {
        // The result is b minus a. createTime 50 and 80 give 30, which places the 80 comment
        // ahead.
        return b.createTime - a.createTime;
    }
}
