/*
 * Forwards clicks on an operator button's content view to its onItemClick, with
 * DebouncedClickListener deciding when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OperatorClickListener extends DebouncedClickListener {

    final ChatBaseMoreOperatorLay owner;

    OperatorClickListener(ChatBaseMoreOperatorLay owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.onItemClick(v);
    }
}
