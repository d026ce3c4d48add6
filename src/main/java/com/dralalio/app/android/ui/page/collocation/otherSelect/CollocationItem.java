/*
 * One option of the collocation grid, with images for normal and selected states, texts, a
 * selected flag and a tag that identifies it.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

/**
 * desc : 搭配：grid view 的选项
 */
public class CollocationItem {
    public int imageRes;
    public int selectedImageRes;

    public String title;
    public String content;
    public boolean selected;
    public String tag;

    public CollocationItem(int imageRes, int selectedImageRes, boolean selected, String title, String content, String tag) {
        this.imageRes = imageRes;
        this.selectedImageRes = selectedImageRes;
        this.title = title;
        this.selected = selected;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return this.tag;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any object whose toString equals this tag, so two items with the same tag are
        // equal.
        return o.toString().equals(this.tag);
    }
}
