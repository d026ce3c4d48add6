/*
 * Debounced click handler for a tag view. The clicked view is removed from the SearchInputLay's
 * tag list. If no tags remain, the empty listener is called; otherwise the submit listener is
 * called.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagItemClickListener extends DebouncedClickListener {
    final SearchInputLay inputLay;

    TagItemClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLay.tagList.removeView(v);
        // Only one of the two listeners runs per click, and each is skipped when unset.
        if (inputLay.tagList.getChildCount() == 0) {
            if (inputLay.emptyListener != null) {
                inputLay.emptyListener.onEmpty();
            }
        } else {
            if (inputLay.submitListener != null) {
                inputLay.submitListener.onSubmit();
            }
        }
    }

}
