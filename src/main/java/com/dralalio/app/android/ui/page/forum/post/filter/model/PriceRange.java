/*
 * Holds a named price range: the chosen minRange/maxRange and the outer minLimit/maxLimit.
 * FilterCondition.setRange uses copyFrom to keep its own copy. equals compares all five fields, so
 * ranges with equal bounds but different names are unequal.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PriceRange implements Serializable {
    private String name;
    private float minRange;
    private float maxRange;
    private float minLimit;
    private float maxLimit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMinRange() {
        return minRange;
    }

    public void setMinRange(float minRange) {
        this.minRange = minRange;
    }

    public float getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(float maxRange) {
        this.maxRange = maxRange;
    }

    public float getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(float minLimit) {
        this.minLimit = minLimit;
    }

    public float getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(float maxLimit) {
        this.maxLimit = maxLimit;
    }

    /**
     * The argument must be non-null, because its getters are called directly. All five fields are
     * copied.
     */
    public void copyFrom(PriceRange range) {
        this.setName(range.getName());
        this.setMinRange(range.getMinRange());
        this.setMaxRange(range.getMaxRange());
        this.setMinLimit(range.getMinLimit());
        this.setMaxLimit(range.getMaxLimit());
    }

    /**
     * FilterItem.isNameChanged treats a default range without a non-empty name the same as no
     * default range.
     */
    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    @Override
    public boolean equals(Object o) {
        PriceRange range = (PriceRange) o;
        // The floats are compared exactly with ==, so 9.99 and 9.990001 make two different ranges.
        return TextUtils.equals(name, range.getName())
                && minRange == range.getMinRange()
                && maxRange == range.getMaxRange()
                && minLimit == range.getMinLimit()
                && maxLimit == range.getMaxLimit();
    }
}
