/*
 * Holder for blank rows of view type 24 that inflates item_empty and binds nothing, so every
 * SearchBlankItem looks the same.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class SearchArticleEmptyViewHolder extends BaseViewHolder<SearchBlankItem> {

    public SearchArticleEmptyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_empty);
    }

    @Override
    public void findView(View root) {
    }

    @Override
    public void bindTo(SearchBlankItem content, int index) {
    }
}
