package com.dralalio.app.android.ui.page.search.aritcle;

/**
 * An empty row (view type 24) put after the ad row of a type 1 result.
 */
public class SearchBlankItem extends SearchItemBase {

    @Override
    public int getItemType() {
        return 24;
    }
}
