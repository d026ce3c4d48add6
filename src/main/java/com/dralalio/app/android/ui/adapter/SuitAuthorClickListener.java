/*
 * Opens the suit author's personal page on a debounced tap. It passes the suit's avatar link, user
 * id and user type, along with the adapter's sourceType and a false flag.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class SuitAuthorClickListener extends DebouncedClickListener {

    final SuitAdapter adapter;
    final CYZSSuit suit;

    SuitAuthorClickListener(SuitAdapter adapter, CYZSSuit suit) {
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // sourceType is read from the adapter at click time, so it reflects the latest
        // setSourceType call.
        ProfileNavigator.openPersonalPage(adapter.context, suit.avatarLink, suit.userId, adapter.sourceType, false, suit.userType);
    }
}
