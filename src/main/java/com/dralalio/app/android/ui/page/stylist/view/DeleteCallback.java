/*
 * Handles the result of a delete request started from a delete confirmation. Each error hook shows
 * the exception's message as a toast. When that message is null or empty, it shows the
 * network_not_connect string instead. On success, the workListener on the confirm listener's view
 * is told which list position was deleted.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 删除回调
 */
class DeleteCallback extends SimpleSubscriber<CYZSModel> {

    /**
     * Supplies the view, used for resources and workListener, and the position of the work being
     * deleted.
     */
    final DeleteConfirmListener confirmListener;

    DeleteCallback(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String msg = e.getMessage();
        // TextUtils.isEmpty treats null and "" alike, so an exception with no message still
        // produces a toast.
        if (TextUtils.isEmpty(msg)) {
            msg = confirmListener.view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onServerError(ServerException ex) {
        String msg = ex.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = confirmListener.view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = confirmListener.view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onSuccess(CYZSModel resultModel) {
        // The listener is notified only when the server reports success and a listener is set. Any
        // other case, including a missing listener, shows the network_not_connect toast.
        if (resultModel.isSuccess() && (null != confirmListener.view.workListener))
            confirmListener.view.workListener.onWorkDeleted(confirmListener.position);
        else
            ImageLoadUtils.showToast(confirmListener.view.getResources().getString(R.string.network_not_connect));
    }

}
