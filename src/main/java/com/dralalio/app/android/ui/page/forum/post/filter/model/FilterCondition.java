/*
 * Holds one filter selection: an optional price range, a list of sub-items, a filter type, a
 * button name and a tag text. It compares two such selections by value. setRange stores its own
 * PriceRange copy, so later edits to the caller's range do not reach this condition, while
 * setItems keeps the caller's list as it is. equals checks every field, and areItemsEqual treats
 * null and empty lists alike and compares non-empty lists element by element in order.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.model;

import android.text.TextUtils;

import com.dralalio.app.android.filter.FilterType;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterCondition implements Serializable {

    /**
     * 价格范围
     */
    private PriceRange range;

    /**
     * 下一级 items
     */
    private ArrayList<FilterSubItem> items = new ArrayList<>();

    /**
     * 筛选类型
     */
    private FilterType type = FilterType.I_NORMAL;

    /**
     * 按钮名称
     */
    private String name;

    /**
     * 标签内容
     */
    private String subtitle;

    public PriceRange getRange() {
        return range;
    }

    /**
     * A null argument clears the range. Otherwise a fresh PriceRange receives every field through
     * copyFrom, so the stored range is never the argument object itself.
     */
    public void setRange(PriceRange range) {
        if (range == null) {
            this.range = null;
        } else {
            this.range = new PriceRange();
            this.range.copyFrom(range);
        }
    }

    public ArrayList<FilterSubItem> getItems() {
        return items;
    }

    /**
     * Stores the given list reference, so the caller and this condition share one list. Null is
     * accepted, and areItemsEqual treats it as empty.
     */
    public void setItems(ArrayList<FilterSubItem> items) {
        this.items = items;
    }

    public FilterType getType() {
        return type;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterCondition)) {
            return false;
        }
        FilterCondition condition = (FilterCondition) o;
        // Two null names, or two null subtitles, count as equal under TextUtils.equals.
        boolean flag1 = TextUtils.equals(name, condition.name) && TextUtils.equals(subtitle, condition.subtitle);
        // Two null ranges are equal. If only this range is set, it is compared field by field with
        // PriceRange.equals.
        boolean flag2 = range == null ? condition.range == null : range.equals(condition.range);
        // Types are compared by reference with ==.
        boolean flag3 = type == condition.getType();
        boolean flag4 = areItemsEqual(items, condition.items);
        return flag1 && flag2 && flag3 && flag4;
    }

    /**
     * True only for a non-null, non-empty name. FilterItem.hasSelection relies on this.
     */
    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    /**
     * Null and empty lists count as the same, so null against an empty list gives true, while an
     * empty list against [a] gives false. Non-empty lists must have the same size and equal
     * elements in the same order, so [a, b] against [b, a] gives false.
     */
    public boolean areItemsEqual(ArrayList<FilterSubItem> items1, ArrayList<FilterSubItem> items2) {
        boolean result = false;
        if (items1 == null && items2 == null) {
            result = true;
        } else if (items1 == null || items1.size() == 0) {
            if (items2 == null || items2.size() == 0) {
                result = true;
            } else {
                result = false;
            }
        } else if (items2 == null || items2.size() == 0) {
            if (items1.size() == 0) {
                result = true;
            } else {
                result = false;
            }
        } else {
            if (items1.size() != items2.size()) {
                result = false;
            } else {
                result = true;
                // Stops at the first pair that differs.
                for (int i = 0 ; i < items1.size() ; i ++) {
                    if (!items1.get(i).equals(items2.get(i))) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
