/*
 * Describes one filter tag by its position, display text and filter type, all set at construction.
 * It also carries a checked flag that starts false and is the only field a setter can change.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.model;

import com.dralalio.app.android.filter.FilterType;

public class FilterTag {
    private int position;
    private String text;
    private FilterType type;
    private boolean checked;

    /**
     * 整个筛选标签
     */
    public FilterTag(int position, String text, FilterType type) {
        this.position = position;
        this.text = text;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public FilterType getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
