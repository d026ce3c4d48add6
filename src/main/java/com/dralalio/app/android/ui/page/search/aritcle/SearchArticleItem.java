/*
 * Plain holder for one article row, with its view type fixed at 23. The title, author, summary,
 * count, position and image are set one by one and read back unchanged.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * One article of the search result (view type 23). SearchAritcleFragment.parseArticle says which
 * server field each property holds.
 */
public class SearchArticleItem extends SearchItemBase {
    private String title;
    private String author;
    private String summary;
    private int count;
    private int position;
    private ArticleImage tag;

    @Override
    public int getItemType() {
        // Differs from MaxCountItem's 100, so article rows and the ad row get distinct view types.
        return 23;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArticleImage getTag() {
        return tag;
    }

    /**
     * The ArticleImage's name, count and flag carry the picture's URL, width and height.
     */
    public void setTag(ArticleImage tag) {
        this.tag = tag;
    }
}
