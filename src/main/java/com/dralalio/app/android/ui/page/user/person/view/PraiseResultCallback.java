/*
 * Handles the reply to a like or unlike request. Errors show a toast with the exception's message,
 * or a fallback network string when the message is empty. A successful reply flips the item's like
 * state locally. The flip reads the model's current isPraised value, so the model must still hold
 * the state from before the request. The icon and the formatted count on the item view are then
 * refreshed from the model.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 赞状态请求回复
 * function: 本地更新赞
 */
class PraiseResultCallback extends SimpleSubscriber<CYZSModel> {
    final ContentWorkItemView contentView;
    /**
     * Mutated in place on success, so any other holder of this model sees the new count and flag.
     */
    final PersonalContentDetailModel model;

    PraiseResultCallback(ContentWorkItemView contentView, PersonalContentDetailModel model) {
        this.contentView = contentView;
        this.model = model;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            // TextUtils.isEmpty covers both a null and an empty message.
            ImageLoadUtils.showToast(contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onServerError(ServerException e) {
        String message = e.getMessage();

        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(contentView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onSuccess(CYZSModel cyzsModel) {
        if (cyzsModel.isSuccess()) {
            // An isPraised of 1 means liked; any other value is treated as not liked and becomes
            // 1.
            if (model.isPraised == 1) {
                // Example: liked with count 12 becomes unliked with 11; unliked with 12 becomes
                // liked with 13.
                model.praiseCount--;
                model.isPraised = 0;
                contentView.praiseIcon.setImageResource(R.drawable.icon_work_unlike);
            } else {
                model.praiseCount++;
                model.isPraised = 1;
                contentView.praiseIcon.setImageResource(R.drawable.icon_work_like);
            }

            // Set after either branch, so the shown count always matches the updated model.
            contentView.praiseCountView.setText(StringUtils.formatCountWan(model.praiseCount));
        } else {
            // A reply that is not successful leaves the model and icon unchanged.
            ImageLoadUtils.showToast(contentView.getResources().getString(R.string.network_not_connect));
        }
    }
}
