/*
 * Receives the result of loading the user shown on the personal page and hands it to the UI
 * thread: a result with no user is shown as an error, otherwise the user is bound to the page.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class UserLoadCallback implements ResultCallback {

    final PersonalPageActivity activity;

    UserLoadCallback(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DataMessage result) {
        // dataDetail must be a CYZSUser or null, or this cast fails.
        final CYZSUser user = (CYZSUser) result.dataDetail;
        if (user == null) {
            activity.runOnUiThread(new LoadErrorRunnable(this, result));
            return;
        }

        activity.runOnUiThread(new UserLoadedRunnable(this, user));
    }
}
