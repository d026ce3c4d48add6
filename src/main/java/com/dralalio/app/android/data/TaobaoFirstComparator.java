/*
 * Orders CYZSComment items for CommentDataAccessor by isFromTaobao first, then by newest
 * createTime.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class TaobaoFirstComparator implements Comparator {
    final CommentDataAccessor accessor;

    TaobaoFirstComparator(CommentDataAccessor dataAccessor) {
        this.accessor = dataAccessor;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareTaobaoFirst((CYZSComment) first, (CYZSComment) second);
    }

    public int compareTaobaoFirst(CYZSComment a, CYZSComment b) {
        if (a.isFromTaobao != b.isFromTaobao) {
            // When the flags differ, the comment with isFromTaobao true compares as greater. In an
            // ascending sort such as Collections.sort it therefore lands after the others.
            return a.isFromTaobao ? 1 : -1;
        } else {
            // With equal flags, larger createTime comes first. For example a at 50 and b at 80
            // gives 30, so a sorts after b.
            return b.createTime - a.createTime;
        }
    }
}
