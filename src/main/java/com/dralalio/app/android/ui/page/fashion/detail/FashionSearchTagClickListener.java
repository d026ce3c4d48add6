/*
 * Starts a goods search for the group's tag name on a debounced tap, using the adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

class FashionSearchTagClickListener extends DebouncedClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;

    FashionSearchTagClickListener(FashionDetailAdapter host, CYZSMediaGroup group) {
        this.host = host;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // group.tagName is passed as the keyword without any check, so an empty tag still reaches
        // startByKeyword.
        SearchGoodsActivity.startByKeyword(host.context, group.tagName);
    }
}
