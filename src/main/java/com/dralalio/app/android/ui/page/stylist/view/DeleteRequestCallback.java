/*
 * Receives the result of the delete request started by DeleteConfirmListener and either tells the
 * item's removal listener which position to drop or shows a toast. Each error path shows the
 * exception message, falling back to the error_connect_net string when the message is null or
 * empty.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteRequestCallback extends SimpleSubscriber<CYZSModel> {
    /**
     * Gives access to the item view and to the position captured when the dialog was built.
     */
    final DeleteConfirmListener parent;

    DeleteRequestCallback(DeleteConfirmListener deleteConfirmListener) {
        parent = deleteConfirmListener;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(parent.itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNext(CYZSModel CYZSModel) {
        // A reply that is not successful, or an item view with no ItemRemovedListener set, ends in
        // the fallback toast, so the row stays where it is.
        if (!CYZSModel.isSuccess() || parent.itemView.listener == null) {
            ImageLoadUtils.showToast(parent.itemView.getResources().getString(R.string.error_connect_net));
            return;
        }
        parent.itemView.listener.onItemRemoved(parent.position);
    }
}
