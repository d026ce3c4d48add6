package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * The ad row (view type 100) that leads a fresh result list.
 */
public class MaxCountItem extends SearchItemBase {
    public int maxCount;

    @Override
    public int getItemType() {
        return 100;
    }
}
