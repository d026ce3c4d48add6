/*
 * A BroadcastReceiver tied to a PersonalPage whose onReceive has an empty body, so each broadcast
 * it receives is ignored.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyBroadcastReceiver extends BroadcastReceiver {

    final PersonalPage page;

    EmptyBroadcastReceiver(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {}
}
