/*
 * Opens the suit list for the group's relatedSuitTag on click, using the owning adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

/**
 * 套装Tag
 */
class SuitTagClickListener extends DebouncedClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup group;

    SuitTagClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // relatedSuitTag is read at click time from the group captured at construction.
        SuitListByTagActivity.start(owner.context, group.relatedSuitTag);
    }
}
