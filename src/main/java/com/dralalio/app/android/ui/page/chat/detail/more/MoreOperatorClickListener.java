/*
 * Forwards debounced clicks from extension-area items to the operator layout's onItemClick,
 * passing the clicked view unchanged.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 扩展区点击事件转发
 */
class MoreOperatorClickListener extends DebouncedClickListener {
    final ChatBaseMoreOperatorLay operator;

    MoreOperatorClickListener(ChatBaseMoreOperatorLay operator) {
        this.operator = operator;
    }

    @Override
    public void onDebouncedClick(View v) {
        operator.onItemClick(v);
    }
}
