/*
 * Opens the list of suits for the group's related suit tag on a debounced tap, using the adapter's
 * context.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

class FashionSuitTagClickListener extends DebouncedClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;

    FashionSuitTagClickListener(FashionDetailAdapter host, CYZSMediaGroup group) {
        this.host = host;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // relatedSuitTag is passed as it is with no empty check, unlike the banner link.
        SuitListByTagActivity.start(host.context, group.relatedSuitTag);
    }
}
