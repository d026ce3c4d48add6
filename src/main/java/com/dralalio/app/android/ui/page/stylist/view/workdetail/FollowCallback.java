/*
 * Handles the result of a follow or unfollow request for the work item view and applies it
 * locally. On success it flips the work's followed flag and the selected state of the follow
 * layout, adjusts the fan list and fan count, then asks the view to refresh fan visibility. Every
 * error path and every unsuccessful response shows a toast instead. When no message is given, the
 * toast falls back to the not-connected string.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList.UserFans;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class FollowCallback extends SimpleSubscriber<CYZSModel> {
    final WorkDetailWorkItemView workItemView;

    FollowCallback(WorkDetailWorkItemView workItemView) {
        this.workItemView = workItemView;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // The three error handlers share one rule: show the exception message, or the
        // not-connected string when that message is null or empty.
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onServerError(ServerException e) {
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);

        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String errMsg = e.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onNext(CYZSModel cy) {
        // Any unsuccessful response shows the same not-connected toast and leaves the local state
        // untouched.
        if (cy.isSuccess()) {
            // Only the value 1 counts as followed; any other value takes the follow branch below
            // and becomes 1.
            if (workItemView.workDetail.hasFollowed == 1) {
                workItemView.workDetail.hasFollowed = 0;
                workItemView.praiseLay.setSelected(false);
                // The fan count is decremented only when the list has entries, so a null or empty
                // list leaves the count as it is.
                if (workItemView.workDetail.fans != null && !workItemView.workDetail.fans.isEmpty()) {
                    UserFans fans = new UserFans();
                    fans.userId = AppContext.userId;

                    // contains and indexOf match through UserFans equality. When no entry matches
                    // the current user id, the first entry is removed instead, so the list size
                    // and the count still drop together.
                    if (workItemView.workDetail.fans.contains(fans)) {
                        int index = workItemView.workDetail.fans.indexOf(fans);
                        workItemView.workDetail.fans.remove(index);
                    } else {
                        workItemView.workDetail.fans.remove(0);
                    }
                    workItemView.workDetail.fansCount--;
                    workItemView.updateFansVisibility();
                }
            } else {
                workItemView.workDetail.hasFollowed = 1;
                workItemView.praiseLay.setSelected(true);
                // With no logged-in user, the flag and the selection still change, but no fan
                // entry is added and the count stays the same.
                CYZSUser cyzsUser = AppContext.getUser();
                if (cyzsUser != null) {
                    UserFans fans = new UserFans();
                    fans.userType = cyzsUser.userType;
                    fans.avatar = cyzsUser.userAvatarUrl;
                    fans.userId = cyzsUser.userId;

                    if (workItemView.workDetail.fans == null) {
                        workItemView.workDetail.fans = new ArrayList<UserFans>();
                    }
                    // The new fan goes to index 0, the same slot the unfollow branch falls back to
                    // removing.
                    workItemView.workDetail.fans.add(0, fans);
                    workItemView.workDetail.fansCount++;
                    workItemView.updateFansVisibility();
                }
            }
        } else {
            ImageLoadUtils.showToast(workItemView.getResources().getString(R.string.network_not_connect));
        }
    }
}
