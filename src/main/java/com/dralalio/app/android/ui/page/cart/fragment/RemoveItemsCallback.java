/*
 * Handles the response to removing cart items: a result of 0 updates the fragment's selection
 * lists and the global cart count, and each response reaching onSuccess posts a
 * RemoveResultRunnable to the UI thread if the fragment is attached. Request and network failures
 * post message 5 to the fragment's handler and show a toast.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * items are the removed skus; clearAll is true for the sold-out list. On success they leave that
 * list or the active selection, and the buy selection is saved.
 */
class RemoveItemsCallback extends JsonResponseHandler {

    final CYZSCartFragment fragment;
    final boolean clearAll;
    final List items;

    RemoveItemsCallback(CYZSCartFragment fragment, boolean clearAll, List items) {
        this.fragment = fragment;
        this.clearAll = clearAll;
        this.items = items;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        // optInt gives 0 for a missing result, so a response without the key counts as success.
        int result = obj.optInt("result");
        if (0 == result) {
            if (!clearAll) {
                // Partial removal: the removed items leave the active selection.
                fragment.currentSelectedList().removeAll(items);
                fragment.saveSelected();
            } else {
                fragment.selectedSkus.removeAll(items);
                fragment.saveSelected();
            }
            JSONObject dataObj = obj.optJSONObject("data");
            // count falls back to 0 when absent.
            AppContext.userCartCount = dataObj.optInt("count");
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Posted for any result, so a non-zero code still reaches the toast in
            // RemoveResultRunnable.
            activity.runOnUiThread(new RemoveResultRunnable(this, result));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        fragment.activityHandler.sendEmptyMessage(5);
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.coupon_use_fail);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // A network error always shows the fixed resource toast, whatever the exception message.
        fragment.activityHandler.sendEmptyMessage(5);
        ImageLoadUtils.showResToast(R.string.coupon_use_fail);
    }

}
