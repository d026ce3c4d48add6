/*
 * Applies a like-toggle result to a StyMyWorkItemView. Error hooks toast the exception's message,
 * falling back to network_not_connect when the message is null or empty. On a successful result,
 * the captured work flips hasFollowed and moves fansCount by one, and the view's icon and count
 * text are refreshed. An unsuccessful result only shows the fallback toast.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 点赞回调
 */
class PraiseCallback extends SimpleSubscriber<CYZSModel> {

    final StyMyWorkItemView view;
    /**
     * Model captured when the request was made; it is edited in place on success.
     */
    final StyListWork work;

    PraiseCallback(StyMyWorkItemView view, StyListWork work) {
        this.view = view;
        this.work = work;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onServerError(ServerException ex) {
        String msg = ex.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = view.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onSuccess(CYZSModel resultModel) {
        if (resultModel.isSuccess()) {
            // With hasFollowed at 1, a success undoes the like. For example, fansCount 10 becomes
            // 9 and the unlike icon is shown.
            if (work.hasFollowed == 1) {
                work.fansCount -= 1;
                work.hasFollowed = 0;
                view.praiseIcon.setImageResource(R.drawable.icon_work_unlike);
            } else {
                work.fansCount += 1;
                work.hasFollowed = 1;
                view.praiseIcon.setImageResource(R.drawable.icon_work_like);
            }
            // Runs after either branch, formatting the new count with StringUtils.formatCountWan.
            view.fansCountText.setText(StringUtils.formatCountWan(work.fansCount));
        } else {
            ImageLoadUtils.showToast(view.getResources().getString(R.string.network_not_connect));
        }
    }

}
