package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * The image of a searched article: name is the URL, count the width and flag the height.
 */
public class ArticleImage {
    private String name;
    private int count;
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
