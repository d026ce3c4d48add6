/*
 * Applies the server reply to a follow or unfollow request on a work item view. The direction
 * comes from the model's hasFollowed value, not from the reply, so the model must still hold its
 * state from before the request when onNext runs. Each error path shows the exception message as a
 * toast, or the net_error string when that message is empty.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * 关注/取消关注的回调
 */
class WorkDetailFollowCallback extends SimpleSubscriber<CYZSModel> {

    /**
     * Item view whose model, follow button and fan row are updated; its fields are read when the
     * reply arrives.
     */
    final WorkDetailWorkItemView itemView;

    WorkDetailFollowCallback(WorkDetailWorkItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.net_error));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.net_error));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.net_error));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNext(CYZSModel cyzsModel) {
        if (cyzsModel.isSuccess()) {
            // A hasFollowed of 1 means the user was following before this request, so a success
            // here was an unfollow.
            if (itemView.model.hasFollowed == 1) {
                itemView.model.hasFollowed = 0;
                itemView.followButton.setSelected(false);
                // fansCount only drops when there is a fan to remove, so a null or empty list
                // leaves the count unchanged.
                if (itemView.model.fans != null && !itemView.model.fans.isEmpty()) {
                    // The probe fan carries only the current user id; contains and indexOf match
                    // it through UserFans equality. If no match is found, the first entry is
                    // removed instead.
                    StyWorkDetailList.UserFans fan = new StyWorkDetailList.UserFans();
                    fan.userId = AppContext.userId;
                    if (itemView.model.fans.contains(fan)) {
                        int index = itemView.model.fans.indexOf(fan);
                        itemView.model.fans.remove(index);
                    } else {
                        itemView.model.fans.remove(0);
                    }

                    itemView.model.fansCount--;
                    itemView.updateFansVisibility();
                }
            } else {
                itemView.model.hasFollowed = 1;

                itemView.followButton.setSelected(true);

                CYZSUser user = AppContext.getUser();
                if (user != null) {
                    // The new fan is built from the logged-in user and put at the front of the
                    // list. With no user, the state and button still flip, but the list and count
                    // stay as they are.
                    StyWorkDetailList.UserFans fan = new StyWorkDetailList.UserFans();
                    fan.userType = user.userType;
                    fan.avatar = user.userAvatarUrl;
                    fan.userId = user.userId;
                    if (itemView.model.fans == null) {
                        itemView.model.fans = new ArrayList<>();
                    }
                    itemView.model.fans.add(0, fan);
                    itemView.model.fansCount++;
                    itemView.updateFansVisibility();
                }
            }
        } else {
            // A reply that is not a success leaves the model and the button untouched.
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.net_error));
        }
    }
}
