/*
 * Receives the server's answer to a praise toggle sent by WorkDetailSimilarItemView.togglePraise
 * and applies it to that view. Each error callback shows the exception's message as a toast, or
 * the upload_failure string when that message is empty. On success it flips the model's isPraise
 * flag, the button's selected state and praiseCount together. Local state therefore changes only
 * after the server reports success.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PraiseResponseCallback extends SimpleSubscriber<CYZSModel> {
    final WorkDetailSimilarItemView view;

    PraiseResponseCallback(WorkDetailSimilarItemView view) {
        this.view = view;
    }

    @Override // com.dralalio.app.android.subscriber.SimpleSubscriber
    public void onNetworkError(NetworkErrorException networkErrorException) {
        // The three error callbacks share this message-or-fallback logic and leave the model and
        // button untouched.
        String message = networkErrorException.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.view.getResources().getString(R.string.upload_failure));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override // com.dralalio.app.android.subscriber.SimpleSubscriber
    public void onApiError(AnalysisException analysisException) {
        String message = analysisException.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.view.getResources().getString(R.string.upload_failure));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override // com.dralalio.app.android.subscriber.SimpleSubscriber
    public void onOtherError(Throwable th) {
        String message = th.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.view.getResources().getString(R.string.upload_failure));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNext(CYZSModel cYZSModel) {
        // If the model was never bound, or the response reports failure, the fallback toast is
        // shown and nothing changes.
        if (this.view.model == null || !cYZSModel.isSuccess()) {
            ImageLoadUtils.showToast(this.view.getResources().getString(R.string.upload_failure));
            return;
        }
        // Any isPraise other than 1 counts as not praised and becomes 1. Example: isPraise 1 with
        // praiseCount 8 becomes isPraise 0 with count 7, and the button is deselected.
        if (this.view.model.isPraise == 1) {
            this.view.model.isPraise = 0;
            this.view.praiseButton.setSelected(false);
            this.view.model.praiseCount--;
        } else {
            this.view.model.isPraise = 1;
            this.view.praiseButton.setSelected(true);
            this.view.model.praiseCount++;
        }
        // The count text is rewritten from the model, so it shows the value just changed.
        this.view.praiseCountText.setText(String.valueOf(this.view.model.praiseCount));
    }
}
