/*
 * Shows a failed user load on the UI thread: it hides the loading indicator and toasts the server
 * message, or a fixed network string when that message is null or empty. It then swaps the content
 * view for the error view.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

class LoadErrorRunnable implements Runnable {

    final UserLoadCallback parent;
    final DataMessage data;

    LoadErrorRunnable(UserLoadCallback parent, DataMessage data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        String errorMsg = data.msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(errorMsg);
        } else {
            ImageLoadUtils.showResToast(R.string.str_network_unuse);
        }
        parent.activity.errorView.setVisibility(View.VISIBLE);
        parent.activity.contentView.setVisibility(View.GONE);
    }
}
