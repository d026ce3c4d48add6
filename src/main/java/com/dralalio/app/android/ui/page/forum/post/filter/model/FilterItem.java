/*
 * Pairs a named filter with two conditions, the one selected and a default, plus an integer
 * min/max and a label. It reports whether the selection differs from the default. hasChanges
 * combines three separate checks, on the price range, the type and the sub-item list, and each
 * check handles a null selection before comparing. Two items are equal when their names match,
 * whatever their conditions hold. copyCondition builds a new condition from another condition's
 * fields.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.model;

import android.text.TextUtils;

import com.dralalio.app.android.filter.FilterType;

import java.io.Serializable;

public class FilterItem implements Serializable {

    private String name;
    private FilterCondition selected;
    private FilterCondition defaults;
    private int minValue;
    private int maxValue;
    private String label;

    /**
     * Both conditions start as empty FilterCondition objects, so getSelected and getDefaults
     * return non-null until a setter replaces them. minValue and maxValue stay 0 with this
     * constructor.
     */
    public FilterItem(String name) {
        this.name = name;
        this.selected = new FilterCondition();
        this.defaults = new FilterCondition();
    }

    public FilterItem(String name, int minVal, int maxVal) {
        this.name = name;
        this.minValue = minVal;
        this.maxValue = maxVal;
        this.selected = new FilterCondition();
        this.defaults = new FilterCondition();
    }

    public String getName() {
        return name;
    }

    public FilterCondition getSelected() {
        return selected;
    }

    public void setSelected(FilterCondition selected) {
        this.selected = selected;
    }

    public FilterCondition getDefaults() {
        return defaults;
    }

    public void setDefaults(FilterCondition defaults) {
        this.defaults = defaults;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the name alone, so items with the same name but different selections are
        // equal.
        return o instanceof FilterItem && TextUtils.equals(name, ((FilterItem) o).getName());
    }

    /**
     * False when selected is null or its name is null or empty.
     */
    public boolean hasSelection() {
        return selected != null ? selected.hasName() : false;
    }

    public boolean hasChanges() {
        // isNameChanged compares the selected and default price ranges.
        boolean isRangeChanged = isNameChanged();
        boolean isTypeChanged = isTypeChanged();
        boolean isItemsChanged = isItemsChanged();
        return isTypeChanged || isRangeChanged || isItemsChanged;
    }

    /**
     * With no selected condition, or a selected condition without a range, a change is reported
     * only when the default range exists and has a non-empty name. With a selected range, a change
     * is reported when defaults has no range or the two ranges differ in any field under
     * PriceRange.equals.
     */
    public boolean isNameChanged() {
        boolean result = false;
        if (selected == null) {
            if (defaults == null || defaults.getRange() == null || !defaults.getRange().hasName()) {
                result = false;
            } else {
                result = true;
            }
        } else if (selected.getRange() == null) {
            if (defaults.getRange() == null || !defaults.getRange().hasName()) {
                result = false;
            } else {
                result = true;
            }
        } else {
            if (defaults.getRange() == null) {
                result = true;
            } else {
                if (selected.getRange().equals(defaults.getRange())) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * When the selected condition or its type is null, only a non-null default type other than
     * I_NORMAL counts as a change. When both types are set they are compared with equals. A null
     * default type never counts as a change.
     */
    public boolean isTypeChanged() {
        boolean result = false;
        if (selected == null) {
            if (defaults == null || defaults.getType() == null) {
                result = false;
            } else if (defaults.getType() == FilterType.I_NORMAL) {
                result = false;
            } else {
                result = true;
            }
        } else if (selected.getType() == null) {
            if (defaults.getType() == null) {
                result = false;
            } else if (defaults.getType() == FilterType.I_NORMAL) {
                result = false;
            } else {
                result = true;
            }
        } else {
            if (defaults.getType() == null) {
                result = false;
            } else {
                if (selected.getType().equals(defaults.getType())) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * With a null selection, a change is reported only when the default list has at least one
     * element. Otherwise the lists are compared through areItemsEqual, so null and empty lists
     * match. A null defaults condition reports no change.
     */
    public boolean isItemsChanged() {
        boolean result = false;
        if (selected == null) {
            if (defaults == null || defaults.getItems() == null) {
                result = false;
            } else if (defaults.getItems().size() <= 0) {
                result = false;
            } else {
                result = true;
            }
        } else {
            if (defaults == null) {
                result = false;
            } else {
                if (selected.areItemsEqual(selected.getItems(), defaults.getItems())) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * A null argument yields a new empty condition of type I_NORMAL. setRange gives the copy its
     * own PriceRange, but setItems hands over the same list object, so changes to its elements
     * show in both conditions.
     */
    public FilterCondition copyCondition(FilterCondition condition) {
        FilterCondition newCondition = new FilterCondition();
        if (condition != null) {
            newCondition.setRange(condition.getRange());
            newCondition.setType(condition.getType());
            newCondition.setName(condition.getName());
            newCondition.setSubtitle(condition.getSubtitle());
            newCondition.setItems(condition.getItems());
        }
        return newCondition;
    }
}
