/*
 * A debounced click on a sort tag. A tag with no link opens the suit list filtered by the tag's
 * name. A tag with a link is routed through DeepLinkRouter with that link.
 */
package com.dralalio.app.android.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SortTagClickListener extends DebouncedClickListener {

    final SortDPTag.Tag tag;
    final SortDPTagView itemView;

    SortTagClickListener(SortDPTagView itemView, SortDPTag.Tag tag) {
        this.itemView = itemView;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (TextUtils.isEmpty(tag.link))
            SuitListByTagActivity.start(itemView.getContext(), tag.name);
        else
            DeepLinkRouter.openUri(tag.link, itemView.context, true);
    }
}
