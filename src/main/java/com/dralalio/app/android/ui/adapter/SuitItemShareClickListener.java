/*
 * Debounced share tap on a suit list item that opens the suit share chooser.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class SuitItemShareClickListener extends DebouncedClickListener {
    final SuitAdapter host;
    final CYZSSuit suit;

    SuitItemShareClickListener(SuitAdapter suitAdapter, CYZSSuit suit) {
        this.host = suitAdapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Sends the author id, suit id, share link, author name, text content, image, mark list
        // and image width and height, all read from the suit captured when the listener was made.
        CYZSShareViewChooser.startSuitShare(this.host.context, this.suit.userId, this.suit.suitId, this.suit.shareLink, this.suit.username, this.suit.content, this.suit.image, this.suit.markList, this.suit.width, this.suit.height);
    }
}
