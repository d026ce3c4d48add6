/*
 * Orders CYZSComment items by createTime, largest first, for CommentListDataAccessor.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class CommentTimeComparator implements Comparator {
    final CommentListDataAccessor accessor;

    CommentTimeComparator(CommentListDataAccessor dataAccessor) {
        this.accessor = dataAccessor;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByTime((CYZSComment) first, (CYZSComment) second);
    }

    public int compareByTime(CYZSComment a, CYZSComment b) {
        // The result is b minus a. For a.createTime 100 and b.createTime 200 the result is 100,
        // which is positive, so a sorts after b and the newer comment comes first.
        return b.createTime - a.createTime;
    }
}
