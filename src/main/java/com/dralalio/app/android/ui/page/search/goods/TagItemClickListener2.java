/*
 * Handles a debounced tap on a suggestion row. The row's shown text, prefix included, is split
 * into unique words and passed to applyKeywords of the hosting goods or shop goods search
 * activity; other hosts get nothing.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.common.util.StringUtils;

class TagItemClickListener2 extends DebouncedClickListener {


    final SearchTagAdapter adapter;
    private final TagViewHolder holder;

    TagItemClickListener2(SearchTagAdapter adapter, TagViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The text is read at tap time, so it is whatever the row currently shows, even after the
        // holder has been rebound.
        if (adapter.context instanceof SearchGoodsActivity) {

            ((SearchGoodsActivity) adapter.context).applyKeywords(StringUtils.splitToUniqueList(holder.textView
                    .getText().toString()), false);
        } else if(adapter.context instanceof SearchShopGoodsActivity){
            ((SearchShopGoodsActivity) adapter.context).applyKeywords(StringUtils.splitToUniqueList(holder.textView
                    .getText().toString()));
        }
    }
}
