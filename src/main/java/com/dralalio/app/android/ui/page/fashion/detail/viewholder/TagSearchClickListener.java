/*
 * Debounced click handler for the tag row that starts the goods search screen with the model's tag
 * name as the keyword. FasionTagVH attaches it only when the name is non-empty and there is no
 * related suit tag.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSTagModel;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

class TagSearchClickListener extends DebouncedClickListener {
    final FasionTagVH holder;
    final CYZSTagModel model;

    TagSearchClickListener(FasionTagVH holder, CYZSTagModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchGoodsActivity.startByKeyword(holder.mContext, model.getTagName());
    }
}
