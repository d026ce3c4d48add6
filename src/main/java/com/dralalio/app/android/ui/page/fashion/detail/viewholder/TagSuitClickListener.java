/*
 * Debounced click handler for the tag row that opens the outfit list for the model's related suit
 * tag. FasionTagVH attaches it only when that tag is non-empty.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSTagModel;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

class TagSuitClickListener extends DebouncedClickListener {
    final FasionTagVH holder;
    final CYZSTagModel model;

    TagSuitClickListener(FasionTagVH holder, CYZSTagModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitListByTagActivity.start(holder.mContext, model.getRelatedSuitTag());
    }
}
