package com.dralalio.app.android.ui.page.suit.detail;

import java.util.List;

/**
 * Runs on the UI thread to append parsed suits to the fragment's current recommend adapter and
 * then refresh it. The suits are added to whichever adapter the fragment holds when this runs.
 */
class SuitListUpdateRunnable implements Runnable {

    final SuitListCallback parent;

    final List suits;

    SuitListUpdateRunnable(SuitListCallback suitListCallback, List list) {
	parent = suitListCallback;
	suits = list;
    }

    @Override
    public void run() {
	parent.fragment.recommendAdapter.addItems(suits);
	parent.fragment.recommendAdapter.notifyDataSetChanged();
    }
}
