/*
 * Removes the tapped tag view from the SearchInputLay's tag container. When no tags are left it
 * calls tagListener.onEvent; while tags remain it calls listener.onHistoryEmpty. An unset listener
 * means no call is made.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagRemoveClickListener extends DebouncedClickListener {
    final SearchInputLay inputLayout;

    TagRemoveClickListener(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLayout.tagContainer.removeView(v);

        if (inputLayout.tagContainer.getChildCount() == 0) {
            if (inputLayout.tagListener != null) {
                inputLayout.tagListener.onEvent();
            }
        } else {
            if (inputLayout.listener != null) {
                inputLayout.listener.onHistoryEmpty();
            }
        }
    }
}
