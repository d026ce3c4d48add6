package com.dralalio.app.android.ui.page.collocation.otherSelect;

/**
 * One selectable label of a tag grid: the shown name and whether it is picked.
 */
public class SelectItem {
    public String name;
    public boolean selected;

    public SelectItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
