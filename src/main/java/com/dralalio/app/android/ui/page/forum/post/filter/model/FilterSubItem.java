/*
 * Holds one option inside a filter condition in public fields: a name, a float min/max pair, a
 * value and an extra string.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.model;

import android.text.TextUtils;

import java.io.Serializable;

public class FilterSubItem implements Serializable {

    public String name;
    public float minValue;
    public float maxValue;
    public String extra;
    public String value;

    /**
     * Copies name, both bounds and value. extra keeps its current content.
     */
    public void copyFrom(FilterSubItem item) {
        this.name = item.name;
        this.minValue = item.minValue;
        this.maxValue = item.maxValue;
        this.value = item.value;
    }

    @Override
    public boolean equals(Object o) {
        FilterSubItem item = (FilterSubItem) o;
        return TextUtils.equals(name, item.name)
                && minValue == item.minValue
                && maxValue == item.maxValue
                && TextUtils.equals(value, item.value);
    }
}
