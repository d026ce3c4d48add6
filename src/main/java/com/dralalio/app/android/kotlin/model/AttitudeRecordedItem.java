/*
 * A mutable count for one user and blogger pair, with value equality over all three fields.
 */
package com.dralalio.app.android.kotlin.model;

import kotlin.jvm.internal.Intrinsics;

/** 记录用户点赞数的类。
 * @param userId 用户ID
 * @param bloggerId 红人ID
 * @param count 总的点赞计数
 */
public final class AttitudeRecordedItem {

    private final String userId;
    private final int bloggerId;
    /**
     * The only mutable field. AttitudeRecord.increaseCount raises it by one.
     */
    private int count;

    public AttitudeRecordedItem(final String userId, final int bloggerId, int count) {
        this.userId = userId;
        this.bloggerId = bloggerId;
        this.count = count;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getBloggerId() {
        return this.bloggerId;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof AttitudeRecordedItem)) {
                return false;
            }

            AttitudeRecordedItem item = (AttitudeRecordedItem)other;
            // Count is part of equality, so two items for the same pair stop being equal once
            // their counts differ.
            if(!Intrinsics.areEqual(this.userId, item.userId) || this.bloggerId != item.bloggerId || this.count != item.count) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        // Mixes userId, bloggerId and count with the multiplier 31. Because count changes, the
        // hash of an item stored in a hash-based collection changes after setCount.
        return ((((userId != null?userId.hashCode():0) * 31 + this.bloggerId) * 31) + this.count);
    }

    @Override
    public String toString() {
        return "CYZSAttitudeRecordedItemModel(userId=" + this.userId + ", bloggerId=" + this.bloggerId + ", count=" + this.count + ")";
    }
}
