/*
 * View holder for the search empty-state row. It inflates the search_dynamic_emptyview layout and
 * binds no data, so findView and bindTo do nothing.
 */
package com.dralalio.app.android.ui.page.search.dynamic.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class EmptyDynamicVH extends BaseViewHolder<CYZSModel> {

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(CYZSModel item, int position) {

    }

    public EmptyDynamicVH(Context context, ViewGroup parent) {
        // The layout is fixed, so every item bound here shows the same static content.
        super(context, parent, R.layout.search_dynamic_emptyview);
    }
}
