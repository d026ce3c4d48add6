/*
 * Shows a static "loading..." row that has no views to look up and nothing to bind.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * "正在加载..." 视图显示的 viewHolder
 */
public class FashionLoadMoreVH extends BaseViewHolder {
    public FashionLoadMoreVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_footer_loadmore);
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(Object o, int position) {

    }
}
