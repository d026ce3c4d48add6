/*
 * Receives the tab data response for the forum home fragment. On success it posts a runnable that
 * parses the data. On an API failure or a network error it shows a toast, hides the loading
 * indicator and makes the empty view visible.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ForumDataCallback extends JsonResponseHandler {

    final ForumHomeFragment fragment;

    ForumDataCallback(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // Posting to the activity's UI thread keeps the fragment's view updates on that thread,
        // whatever thread delivers the response.
        fragment.activity.runOnUiThread(new ForumDataRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable error, String errorMsg) {
        // The error's own message is preferred. A null or empty message falls back to the generic
        // network error string.
        String msg = error.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error);
        }
        fragment.activity.hideLoading();
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_error);
        fragment.activity.hideLoading();
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
