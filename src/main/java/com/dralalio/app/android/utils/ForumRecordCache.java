/*
 * Keeps a static copy of forum home records and checks whether a user and record pair is among
 * them, using a binary search over recordId.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.ForumNewHomeRecordModel;

import java.util.ArrayList;
import java.util.List;

public class ForumRecordCache {
    public static List<ForumNewHomeRecordModel> records;

    /**
     * The key joins userId times ten and recordId as text: userId 12 and recordId 345 give "120" +
     * "345" = 120345. records must be sorted ascending by recordId for the search to be
     * meaningful.
     */
    public static boolean containsRecord(int userId, int recordId) {
        if (records == null || records.size() <= 0) {
            return false;
        }
        return binarySearchRecord(records, 0, records.size() - 1, Long.parseLong(String.valueOf(userId * 10) + recordId));
    }

    private static boolean binarySearchRecord(List<ForumNewHomeRecordModel> records, int start, int end, long value) {
        int mid;
        while (start < end) {
            mid = (start + end) / 2;
            if (records.get(mid).recordId < value) {
                start = mid + 1;
            } else if (records.get(mid).recordId <= value) {
                return true;
            } else {
                end = mid - 1;
            }
        }
        return (records.get(start).recordId == value);

    }

    /**
     * Copies the given list into a reused ArrayList, so later changes to the caller's list do not
     * reach the cache; null input throws from addAll.
     */
    public static void setRecords(List<ForumNewHomeRecordModel> records) {
        if (ForumRecordCache.records == null) {
            ForumRecordCache.records = new ArrayList<>();
        }
        ForumRecordCache.records.clear();
        ForumRecordCache.records.addAll(records);
    }

}
