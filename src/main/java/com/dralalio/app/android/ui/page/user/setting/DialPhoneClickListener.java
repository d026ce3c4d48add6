/*
 * A debounced tap on the view asks AboutActivity to dial the phone number through its dialPhone
 * method.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DialPhoneClickListener extends DebouncedClickListener {
    final AboutActivity activity;

    DialPhoneClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.dialPhone();
    }
}
