/*
 * Opens the link of one IconInfoModel when its row in IconInfoViewHolder is clicked, routing it
 * through DeepLinkRouter with the row view's context.
 */
package com.dralalio.app.android.ui.page.icon.list.holder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener extends DebouncedClickListener {

    LinkClickListener(IconInfoViewHolder iconInfoViewHolder, IconInfoModel iconInfoModel) {
        this.holder = iconInfoViewHolder;
        this.model = iconInfoModel;
    }

    final IconInfoModel model;

    final IconInfoViewHolder holder;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // getLink is read at click time, so a change to the model's link after binding is used by
        // the next click.
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.itemView.getContext(), true);
    }
}
