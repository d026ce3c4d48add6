package com.dralalio.app.android.ui.page.order.evaluate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed comment into the item the holder shows now, so it is kept when the row is
 * recycled and sent with the evaluation.
 */
class CommentTextWatcher implements TextWatcher {
    final GoodsEvaluateVH holder;

    CommentTextWatcher(GoodsEvaluateVH holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (holder.mData != null) {
            holder.mData.commentContent = s.toString();
        }
    }
}
