package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * A row of the article search list; SearchArticleAdapter picks the view holder by getItemType().
 */
public abstract class SearchItemBase {

    /**
     * 23 article, 24 blank row, 100 ad; anything else is shown as a suggested link.
     */
    public abstract int getItemType();
}
