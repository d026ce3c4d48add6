/*
 * Shows a failed user load. It hides the loading indicator and toasts the result's message, or the
 * network-not-connected string when that message is null or empty. It then reveals the error view,
 * whose click retries the load.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowLoadErrorRunnable implements Runnable {
    final UserLoadCallback callback;
    final DataResult result;

    ShowLoadErrorRunnable(UserLoadCallback callback, DataResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // It touches views, so it must run on the main thread.
        callback.activity.hideLoading();
        String msg = result.message;
        if (!TextUtils.isEmpty(msg)) ImageLoadUtils.showToast(msg);
        else ImageLoadUtils.showToast(R.string.network_not_connect);

        callback.activity.badRequestView.setVisibility(View.VISIBLE);
    }
}
