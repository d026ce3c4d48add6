package com.dralalio.app.android.ui.page.cart.fragment;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * items is only used when clearAll is true. It holds the entries taken out of removingSkus on
 * success.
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
        int result = obj.optInt("result");
        // 0 means success. optInt also gives 0 when result is missing.
        if (0 == result) {
            if (!clearAll) {
                // Partial removal: the removed items leave the selection, then removingSkus is
                // emptied.
                fragment.selectedSkus.removeAll(fragment.removingSkus);
                fragment.removingSkus.clear();
                fragment.resetSelection();
            } else {
                fragment.removingSkus.removeAll(items);
                fragment.resetSelection();
            }
            JSONObject dataObj = obj.optJSONObject("data");
            // The count falls back to 0 when data has no count.
            AppContext.userCartCount = dataObj.optInt("count");
        }
        // This is posted for every result, so a nonzero code still reaches RemoveResultRunnable
        // and its failure toast.
        fragment.getActivity().runOnUiThread(new RemoveResultRunnable(this, result));
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        fragment.handler.sendEmptyMessage(5);
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.coupon_use_fail);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        fragment.handler.sendEmptyMessage(5);
        ImageLoadUtils.showResToast(R.string.coupon_use_fail);
    }

}
