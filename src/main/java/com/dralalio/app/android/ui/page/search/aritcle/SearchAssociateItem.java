package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * A suggested article link: keyword is the shown title, icon the text to highlight, url the link.
 */
public class SearchAssociateItem extends SearchItemBase {
    private String icon;
    private String keyword;
    private String url;

    @Override
    public int getItemType() {
        return 22;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
