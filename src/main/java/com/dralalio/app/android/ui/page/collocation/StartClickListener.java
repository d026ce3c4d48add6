/*
 * Debounced click that asks the bottom layout to show its judge dialog, but only while the
 * activity reports it is enabled.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StartClickListener extends DebouncedClickListener {
    final CollocationButtomLay lay;

    StartClickListener(CollocationButtomLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (lay.activity.isEnabled())
            lay.showJudgeDialog();
    }
}
