package com.dralalio.app.android.ui.page.suit.detail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Handles the suit-detail response for the fragment. Failures hide the loading indicator and toast
 * a message. Success parses the suit using the current suit's cyzsType and, if parsing works,
 * stores it with a fresh recommend adapter before posting the bind and tracking runnables to the
 * UI thread.
 */
class SuitDetailCallback extends JsonResponseHandler {

    final DPYXDetailDoubleScrollFragment fragment;

    SuitDetailCallback(DPYXDetailDoubleScrollFragment detailFragment) {
        super();
        fragment = detailFragment;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Both error paths hide loading first, so the spinner does not stay up after a failed
        // load.
        fragment.activity.hideLoading();
        String message = throwable.getMessage();
        // An exception without a message falls back to the generic data-error string.
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(R.string.error_data);
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        fragment.activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.error_network);
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A fragment that is no longer attached ignores the response, so no UI is touched after it
        // is removed.
        if (fragment.isAdded()) {
            // -1 is used when there is no earlier suit; otherwise the earlier suit's cyzsType is
            // passed to the parser.
            int i = -1;
            if (fragment.currentSuit != null) {
                i = fragment.currentSuit.cyzsType;
            }
            CYZSSuit parsedSuit = CYZSSuit.parseObjectFromJSON(json.optJSONObject("data"), i);
            fragment.applySourceInfo(parsedSuit);
            if (parsedSuit != null) {
                fragment.currentSuit = parsedSuit;
                fragment.recommendAdapter = new DPYXRecommendSuitAdapter(fragment.activity);
                fragment.recommendAdapter.setSourceInfo(fragment.sourceType, fragment.sourceSubType, fragment.ydCustom);
                fragment.activity.runOnUiThread(new SuitDetailSuccessRunnable(this));
            }
            // This is posted whether or not parsing succeeded, so tracking uses whatever
            // currentSuit holds, which may be the earlier suit.
            fragment.activity.runOnUiThread(new SuitDetailShowRunnable(this));
        }
    }

}
