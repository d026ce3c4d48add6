/*
 * Applies the result of a praise or unpraise request to a similar-work item view. On success it
 * flips the model's praise flag and the selected state of the praise layout, changes the praise
 * count, then shows the new count. Errors and failed responses show a toast instead.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PraiseCallback extends SimpleSubscriber<CYZSModel> {
    final WorkDetailSimilarItemView similarItemView;

    PraiseCallback(WorkDetailSimilarItemView similarItemView) {
        this.similarItemView = similarItemView;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Shows the exception message, or the not-connected string when that message is null or
        // empty; the two handlers below follow the same rule.
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(similarItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onServerError(ServerException e) {
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(similarItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);

        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(similarItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onNext(CYZSModel cyzsModel) {
        // With a null model the response is treated like a failure, and only the toast is shown.
        if (similarItemView.model != null && cyzsModel.isSuccess()) {
            // Only 1 means praised. For example, isPraise 1 with count 5 becomes 0 and 4; any
            // other flag becomes 1 and the count goes up by one.
            if (similarItemView.model.isPraise == 1) {
                similarItemView.model.isPraise = 0;
                similarItemView.praiseLayout.setSelected(false);
                similarItemView.model.praiseCount--;
            } else {
                similarItemView.model.isPraise = 1;
                similarItemView.praiseLayout.setSelected(true);
                similarItemView.model.praiseCount++;
            }
            similarItemView.likeCountView.setText(String.valueOf(similarItemView.model.praiseCount));
        } else {
            ImageLoadUtils.showToast(similarItemView.getResources().getString(R.string.network_not_connect));
        }
    }
}
