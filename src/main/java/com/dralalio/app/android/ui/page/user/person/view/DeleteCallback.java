/*
 * Receives the result of a deleteWork request started by DeleteConfirmCallback and reports it
 * through the owning ContentWorkItemView. Each of the three error paths toasts the exception's
 * message. When that message is null or empty, it shows the delete_work_failed string instead.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteCallback extends SimpleSubscriber<CYZSModel> {
    /**
     * Gives access to the work item view, for its resources and listener, and to the model being
     * deleted.
     */
    final DeleteConfirmCallback callback;

    DeleteCallback(DeleteConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // If getMessage() returns null or "", the localized failure text is shown instead of an
        // empty toast.
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(callback.workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(callback.workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(callback.workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onNext(CYZSModel cyzsModel) {
        // Only the listener removes the work's row. A false success flag or a missing listener both
        // end in the failure toast.
        if (cyzsModel.isSuccess() && callback.workItemView.listener != null) {
            callback.workItemView.listener.onDeleted(callback.model);
        } else {
            ImageLoadUtils.showToast(callback.workItemView.getResources().getString(R.string.delete_work_failed));
        }
    }
}
