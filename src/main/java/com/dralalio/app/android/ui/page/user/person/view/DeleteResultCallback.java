/*
 * Handles the delete reply. Every error type shows a toast with the exception's message, or a
 * fallback network string when that message is null or empty. A successful reply reports the
 * stored position to the item view's listener so the outer list can drop that row.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 删除内容结果
 * function: 删除成功时把当前位置回调给外层
 */
class DeleteResultCallback extends SimpleSubscriber<CYZSModel> {
    /**
     * Gives access to the item view, for resources and listener, and to the list position.
     */
    final DeleteContentConfirm parent;

    DeleteResultCallback(DeleteContentConfirm parent) {
        this.parent = parent;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String message = e.getMessage();
        // TextUtils.isEmpty treats null and "" alike, so an exception without a message still
        // shows the fallback text.
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onServerError(ServerException e) {
        String message = e.getMessage();

        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onSuccess(CYZSModel cyzsModel) {
        // Both a failed reply and a null listener land in the else branch and show the fallback
        // toast; only a successful reply with a listener reports the position.
        if (cyzsModel.isSuccess() && parent.contentView.listener != null) {
            parent.contentView.listener.onPosition(parent.position);
        } else {
            ImageLoadUtils.showToast(parent.contentView.getResources().getString(R.string.network_not_connect));
        }
    }
}
