package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.text.TextUtils;

/**
 * One body-trait option of collocation step five: its label, column, place and badge icon.
 * Options of the same group exclude each other, so two options are equal when their groups are.
 */
public class StepFiveOption {

    public String label;
    /** 0 is the left column, 1 the right. */
    public int column;
    public boolean selected;
    public String group;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    /** Badge size in pixels. */
    public int width;
    public int height;
    public int iconRes;
    /** Where the badge sits against the anchor: 1 below, 2 bottom-aligned, 3 anchor aligned to the badge. */
    public int anchor;

    public StepFiveOption(String label, int column, boolean selected, String group, int marginLeft,
                          int marginRight, int marginTop, int marginBottom, int width, int height,
                          int iconRes, int anchor) {
        this.label = label;
        this.column = column;
        this.selected = selected;
        this.group = group;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.width = width;
        this.height = height;
        this.iconRes = iconRes;
        this.anchor = anchor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StepFiveOption && TextUtils.equals(group, ((StepFiveOption) o).group);
    }

    @Override
    public int hashCode() {
        return group == null ? 0 : group.hashCode();
    }
}
