package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

/**
 * Share button of a SuitAdapter2 card. It opens the share chooser with the suit's fields, and
 * clicks are debounced.
 */
class SuitShareClickListener extends DebouncedClickListener {
    final SuitAdapter2 adapter;
    final CYZSSuit suit;

    SuitShareClickListener(SuitAdapter2 suitAdapter2, CYZSSuit suit) {
        this.adapter = suitAdapter2;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSShareViewChooser.startSuitShare(this.adapter.context, this.suit.userId, this.suit.suitId, this.suit.shareLink, this.suit.username, this.suit.content, this.suit.image, this.suit.markList, this.suit.width, this.suit.height);
    }
}
