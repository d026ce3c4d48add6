/*
 * Receives the result of a follow or unfollow request for a work's author. On success it flips the
 * work's hasFollowed flag, adjusts its fan count, and updates the row's icon and count text. Every
 * failure path shows a toast, using the error's message or, when that is empty, the
 * tip_analysis_error string.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WorkFollowCallback extends SimpleSubscriber<CYZSModel> {
    final CollectWorkItem workItem;
    final StyListWork work;

    WorkFollowCallback(CollectWorkItem workItem, StyListWork work) {
        this.workItem = workItem;
        this.work = work;
    }

    @Override
    public void onNetworkError(NetworkErrorException httpError) {
        // TextUtils.isEmpty also covers a null message, so a message-less error still shows the
        // fallback text.
        String httpMessage = httpError.getMessage();
        if (TextUtils.isEmpty(httpMessage)) {
            ImageLoadUtils.showToast(workItem.getResources().getString(R.string.tip_analysis_error));
        } else {
            ImageLoadUtils.showToast(httpMessage);
        }
    }

    @Override
    public void onApiError(AnalysisException apiError) {
        String apiMessage = apiError.getMessage();
        if (TextUtils.isEmpty(apiMessage)) {
            ImageLoadUtils.showToast(workItem.getResources().getString(R.string.tip_analysis_error));
        } else {
            ImageLoadUtils.showToast(apiMessage);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String otherMessage = e.getMessage();
        if (TextUtils.isEmpty(otherMessage)) {
            ImageLoadUtils.showToast(workItem.getResources().getString(R.string.tip_analysis_error));
        } else {
            ImageLoadUtils.showToast(otherMessage);
        }
    }

    @Override
    public void onNext(CYZSModel result) {
        // Only a value of exactly 1 counts as followed. Any other value is treated as not followed
        // and set to 1.
        if (result.isSuccess()) {
            if (work.hasFollowed == 1) {
                // Starting from hasFollowed 1 and fansCount 10, this gives 0 and 9. The
                // StyListWork is changed in place, so a later bind of this work shows the new
                // state.
                work.hasFollowed = 0;
                workItem.followIcon.setImageResource(R.drawable.ic_follow_common);
                work.fansCount--;
                workItem.fansView.setText(String.valueOf(work.fansCount));
            } else {
                work.hasFollowed = 1;
                workItem.followIcon.setImageResource(R.drawable.ic_follow_done);
                work.fansCount++;
                workItem.fansView.setText(String.valueOf(work.fansCount));
            }
        } else {
            // A reply without success leaves the flag, the count and the views unchanged.
            ImageLoadUtils.showToast(workItem.getResources().getString(R.string.tip_analysis_error));
        }
    }
}
