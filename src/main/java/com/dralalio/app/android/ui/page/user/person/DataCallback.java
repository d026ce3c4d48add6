/*
 * Wraps a data-load result together with its loader and refresh flag and posts it through
 * runOnUiThread, so every view update in DataRunnable happens on the UI thread, whichever thread
 * delivered the result.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class DataCallback implements ResultCallback {

    final PersonalPage page;
    final BaseDataLoader dataHolder;
    final boolean refresh;

    DataCallback(PersonalPage page, BaseDataLoader dataHolder, boolean refresh) {
        this.page = page;
        this.dataHolder = dataHolder;
        this.refresh = refresh;
    }

    @Override
    public void onResult(DataMessage message) {
        PersonalPage personalPage = this.page;
        DataRunnable runnable = new DataRunnable(this, message);
        personalPage.runOnUiThread(runnable);
    }
}
