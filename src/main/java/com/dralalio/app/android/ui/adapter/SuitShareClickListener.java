package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

/**
 * Share button of a SuitCardAdapter card. It opens the share chooser with the suit's fields, and
 * clicks are debounced.
 */
class SuitShareClickListener extends DebouncedClickListener {
    final SuitCardAdapter adapter;
    final CYZSSuit suit;

    SuitShareClickListener(SuitCardAdapter adapter, CYZSSuit suit) {
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSShareViewChooser.startSuitShare(this.adapter.context, this.suit.userId, this.suit.suitId, this.suit.shareLink, this.suit.username, this.suit.content, this.suit.image, this.suit.markList, this.suit.width, this.suit.height);
    }
}
