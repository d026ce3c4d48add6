/*
 * Minimal view holder for CYZSModel items that either inflates a given layout or wraps a given
 * view, but binds nothing.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdVG extends BaseViewHolder<CYZSModel> {
    @Override
    public void findView(View itemView) {
        // Only rejects a null view; no child views are looked up.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void bindTo(CYZSModel value, int position) {
        // Only rejects a null value; the item's content is not shown.
        Intrinsics.checkParameterIsNotNull(value, "value");
    }

    /**
     * Builds the row from a layout resource id; context and parent must be non-null.
     */
    public AdVG(Context context, ViewGroup parent, int layoutResId) {
        super(context, parent, layoutResId);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    /**
     * Wraps a view that already exists; all three arguments must be non-null.
     */
    public AdVG(Context context, ViewGroup parent, View view) {
        super(context, parent, view);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
