/*
 * Parcelable.Creator behind PromotionRule.CREATOR: createFromParcel passes the Parcel to
 * PromotionRule's constructor, which restores position and ruleId, and newArray returns a
 * PromotionRule array of the requested size.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class PromotionRuleCreator implements Parcelable.Creator {
    PromotionRuleCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newArrayOf(size);
    }

    public PromotionRule parseParcel(Parcel source) {
        return new PromotionRule(source);
    }

    public PromotionRule[] newArrayOf(int size) {
        return new PromotionRule[size];
    }
}
