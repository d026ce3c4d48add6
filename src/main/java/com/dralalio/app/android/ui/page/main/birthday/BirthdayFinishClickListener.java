/*
 * Ends the given BirthdayGiftActivity through its finish override, so its exit transition plays,
 * whenever onDebouncedClick is called for the attached view.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BirthdayFinishClickListener extends DebouncedClickListener {

    final BirthdayGiftActivity activity;

    BirthdayFinishClickListener(BirthdayGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.finish();
    }

}
