/*
 * FAQ button in the result page header. It builds an alert dialog from drawable and string
 * resources, passing null for one button listener and ClearDialogListener for the other, which
 * restarts the flow and closes this page.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowDialogClickListener extends DebouncedClickListener {
    final CollocationResultActivity activity;

    ShowDialogClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        //fqa
        ImageLoadUtils.createDialogResIds(
                activity,
                2130837963,
                2131231123,
                2131231121, 2131231120,
                2131231122, null, new ClearDialogListener(this));
    }
}
