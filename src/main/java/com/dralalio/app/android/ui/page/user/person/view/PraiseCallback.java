/*
 * Handles the reply to a praiseWork request started by togglePraise and brings the model and card
 * in line with the server. On each error path it toasts the exception message, or a fallback
 * resource string when that message is null or empty, and leaves the model unchanged. By the time
 * this runs, togglePraise's icon animation has already played.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

class PraiseCallback extends SimpleSubscriber<CYZSModel> {
    final ContentWorkItemView workItemView;
    final PersonalContentDetailModel model;

    PraiseCallback(ContentWorkItemView workItemView, PersonalContentDetailModel model) {
        this.workItemView = workItemView;
        this.model = model;
    }


    @Override
    public void onNetworkError(NetworkErrorException e) {
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String s = e.getMessage();
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.delete_work_failed));
        } else {
            ImageLoadUtils.showToast(s);
        }
    }

    @Override
    public void onNext(CYZSModel cyzsModel) {
        if (cyzsModel.isSuccess()) {
            // The model still holds the state from before the request, so success flips it. A
            // praised 1 becomes 0 with the count minus one (for example 8 to 7); any other value
            // becomes 1 with the count plus one.
            if (model.isPraised == 1) {
                model.praiseCount--;
                model.isPraised = 0;
                workItemView.praiseIcon.setImageResource(R.drawable.ic_recommend_praise);
            } else {
                model.praiseCount++;
                model.isPraised = 1;
                workItemView.praiseIcon.setImageResource(R.drawable.ic_recommend_praised);
            }
            // The shared model object is changed here, so the next tap on this card sends the
            // opposite value to the server.
            workItemView.praiseCountView.setText(StringUtils.formatCountWan(model.praiseCount));
        } else {
            // An unsuccessful reply leaves the model as it was and only shows the failure toast.
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.delete_work_failed));
        }
    }
}
