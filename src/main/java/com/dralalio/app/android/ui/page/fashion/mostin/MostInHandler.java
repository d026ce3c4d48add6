/*
 * A Handler bound to the adapter whose handleMessage only defers to the base class; the adapter
 * uses it for the banner scroller's delayed posts.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.os.Handler;
import android.os.Message;

class MostInHandler extends Handler{
    final MostInAdapter adapter;
    MostInHandler(MostInAdapter adapter) {this.adapter = adapter;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
