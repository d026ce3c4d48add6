package com.dralalio.app.android.ui.page.collocation.otherSelect;

/**
 * A selectable body tag with its server code. Like CollocationItem, equality goes by the code
 * alone, so two labels sharing a code (e.g. 平胸 and 大胸) exclude each other in a tag grid.
 */
public class CollocationTag extends SelectItem {
    public String tag;

    public CollocationTag(String name, boolean selected, String tag) {
        super(name, selected);
        this.tag = tag;
    }

    @Override
    public String toString() {
        return this.tag;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.toString().equals(this.tag);
    }

    @Override
    public int hashCode() {
        return this.tag == null ? 0 : this.tag.hashCode();
    }
}
