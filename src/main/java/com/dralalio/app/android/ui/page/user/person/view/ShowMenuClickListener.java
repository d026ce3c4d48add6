/*
 * Debounced click handler that shows the item view's share dialog, which must already exist when
 * the click happens.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击显示弹窗
 */
class ShowMenuClickListener extends DebouncedClickListener {

    final ContentWorkItemView contentView;

    ShowMenuClickListener(ContentWorkItemView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onDebouncedClick(View v) {
        contentView.shareDialog.show();
    }
}
