/*
 * Keeps per-day counts keyed by user id and blogger id, as AttitudeRecordedItem entries in one
 * mutable list. canRecord first resets the list when the stored time is not today. It then either
 * creates a zero count for the current user and blogger, or compares the existing count with a
 * limit. increaseCount adds one to that entry. Both methods match on bloggerId and on AppContext's
 * current user, so they must be called while the same user is signed in.
 */
package com.dralalio.app.android.kotlin.model;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** 点赞数的存储。
 * @param time 存储计数的时间
 * @param list 存储计数的所有集合
 */
public final class AttitudeRecord {

    private final List<AttitudeRecordedItem> list;
    private int time;

    public AttitudeRecord(int time, List<AttitudeRecordedItem> list) {
        this.time = time;
        this.list = list;
    }

    /**
     * Returns false when no user is signed in. With checkCount 3, a first call adds an entry at 0
     * and returns true, even when checkCount is 0. Later calls return true while the count is 0, 1
     * or 2, and false from 3 on. If duplicates exist, only the first match is checked.
     */
    public final boolean canRecord(final int bloggerId, final int checkCount) {
        if(AppContext.getUser() == null) {
            return false;
        } else {
            // Day rollover: stamps the current seconds and drops all earlier entries, so counts
            // restart each day.
            if(!DateUtils.isToday(this.time)) {
                this.time = DateUtils.currentSeconds();
                this.list.clear();
            }

            Iterable items = (Iterable)this.list;
            Collection matches = (Collection)(new ArrayList());
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                AttitudeRecordedItem item = (AttitudeRecordedItem)element;
                boolean matched;
                if(item.getBloggerId() == bloggerId && Intrinsics.areEqual(AppContext.getUser().userId, item.getUserId())) {
                    matched = true;
                } else {
                    matched = false;
                }

                if(matched) {
                    matches.add(element);
                }
            }

            List matchedItems = (List)matches;
            if(matchedItems.isEmpty()) {
                List records = this.list;
                String userId = AppContext.getUser().userId;
                // Adding the entry here is what lets increaseCount find a match afterwards.
                records.add(new AttitudeRecordedItem(userId, bloggerId, 0));
                return true;
            } else {
                return ((AttitudeRecordedItem)kotlin.collections.CollectionsKt.first(matchedItems)).getCount() < checkCount;
            }
        }
    }

    /**
     * Requires a signed-in user and a matching entry, normally created by canRecord. With no
     * match, first throws NoSuchElementException. Returns this so calls can be chained.
     */
    public final AttitudeRecord increaseCount(final int bloggerId) {
        Iterable items = (Iterable)this.list;
        Collection matches = (Collection)(new ArrayList());
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            AttitudeRecordedItem item = (AttitudeRecordedItem)element;
            boolean matched;
            if(item.getBloggerId() == bloggerId && Intrinsics.areEqual(AppContext.getUser().userId, item.getUserId())) {
                matched = true;
            } else {
                matched = false;
            }

            if(matched) {
                matches.add(element);
            }
        }

        AttitudeRecordedItem record = (AttitudeRecordedItem)kotlin.collections.CollectionsKt.first((List)matches);
        record.setCount(record.getCount() + 1);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof AttitudeRecord)) {
                return false;
            }

            AttitudeRecord record = (AttitudeRecord)other;
            if(this.time != record.time || !Intrinsics.areEqual(this.list, record.list)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Equality and hash both cover time and the list, and the list's hash depends on every
        // item's count.
        int result = (this.time * 31);
        List items = this.list;
        return (result + (items != null?items.hashCode():0));
    }

    @Override
    public String toString() {
        return "CYZSAttitudeRecordedModel(time=" + this.time + ", list=" + this.list + ")";
    }
}
