/*
 * View holder for the article title row; it inflates item_suit_test_article_title and binds
 * nothing, so the layout's own content is shown unchanged for every model.
 */
package com.dralalio.app.android.ui.page.suit.test.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class ArticleTitleVH extends BaseViewHolder<CYZSModel> {
    public ArticleTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_suit_test_article_title);
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(CYZSModel model, int position) {
    }

}
