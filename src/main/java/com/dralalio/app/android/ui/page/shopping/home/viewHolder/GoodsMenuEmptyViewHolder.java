/*
 * Inflates the empty-item layout and does nothing more: it looks up no child views and ignores the
 * EmptyModel and position passed to bindTo.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.home.bean.EmptyModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * Typed on EmptyModel, so it is bound to items of that model rather than to
 * GoodsMenuAndDailyModel.
 */
public class GoodsMenuEmptyViewHolder extends BaseViewHolder<EmptyModel> {

    public GoodsMenuEmptyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_empty);
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(EmptyModel modelListData, int position) {

    }
}
