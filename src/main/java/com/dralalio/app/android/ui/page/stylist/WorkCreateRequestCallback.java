/*
 * Response handler for a work-creation request tagged with the id passed in. Success and each of
 * the four error callbacks post a matching task to run on the UI thread; success leads to
 * uploadWork(false) at progress 98, errors to uploadWork(true) at 66.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

// Results of a request that is no longer the latest one are ignored.
class WorkCreateRequestCallback extends JsonResponseHandler {
    final StyListWorkCreateActivity activity;
    /**
     * Compared with activity.lastSubmitTime on every callback; e.g. a callback tagged 1000
     * arriving after lastSubmitTime became 2000 does nothing.
     */
    final long requestId;

    WorkCreateRequestCallback(StyListWorkCreateActivity activity, long requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // The check runs on the calling thread before posting, so a stale result posts nothing to
        // the UI thread.
        if (activity.lastSubmitTime == requestId) {
            activity.runOnUiThread(new WorkCreateUploadDoneTask(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        if (activity.lastSubmitTime == requestId) {
            // Every error path ends in a task that sets progress to 66 and calls
            // uploadWork(true).
            activity.runOnUiThread(new WorkCreateThrowableErrorTask(this));
        }
    }

    @Override
    public void onNetworkFailure(ControllerError controllerError) {
        if (activity.lastSubmitTime == requestId) {
            activity.runOnUiThread(new WorkCreateApiErrorTask(this));
        }
    }

    @Override
    public void onMessage(String msg) {
        if (activity.lastSubmitTime == requestId) {
            activity.runOnUiThread(new WorkCreateMessageErrorTask(this));
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        if (activity.lastSubmitTime == requestId) {
            activity.runOnUiThread(new WorkCreateNetworkErrorTask(this));
        }
    }
}
