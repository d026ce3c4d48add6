/*
 * Opens the blogger's link through DeepLinkRouter when a row is clicked, using the context of the
 * holder's item view; debouncing comes from extending DebouncedClickListener and overriding
 * onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.search.icon.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 达人条目点击
 */

public final class ItemClickListener extends DebouncedClickListener {

    final IconItemVH holder;
    final IconInfoModel model;

    ItemClickListener(IconItemVH holder, IconInfoModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Throws if v is null; v is otherwise unused.
        Intrinsics.checkParameterIsNotNull(v, "v");
        DeepLinkRouter.openUri(model.getLink(), holder.itemView.getContext(), true);
    }

}
