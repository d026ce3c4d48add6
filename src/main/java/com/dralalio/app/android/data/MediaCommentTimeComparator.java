/*
 * Orders media comments by createTime, with larger values first.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class MediaCommentTimeComparator implements Comparator {
    final MediaCommentDataAccessor owner;

    MediaCommentTimeComparator(MediaCommentDataAccessor owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareCreateTime((CYZSComment) object1, (CYZSComment) object2);
    }

    public int compareCreateTime(CYZSComment arg1, CYZSComment arg2) {
        // Reversed subtraction gives descending order: comparing createTime 200 with 100 yields
        // 100 - 200 = -100, so the comment with 200 sorts first.
        return arg2.createTime - arg1.createTime;
    }
}
