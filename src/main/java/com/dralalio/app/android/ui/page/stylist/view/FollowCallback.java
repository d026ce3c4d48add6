/*
 * Applies the result of a like-toggle request to a StyListWorkItem. Error hooks toast the
 * exception's message, or the network_not_connect string when the message is empty. On success,
 * the item's work flips hasFollowed between 1 and 0 and swaps the heart icon. It then edits the
 * work's fans list and fansCount in place and re-binds the item, so the row updates without
 * reloading.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.StyListWork.Fans;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品关注监听
 */
class FollowCallback extends SimpleSubscriber<CYZSModel> {

    /**
     * Row whose work model and views are changed in onSuccess.
     */
    final StyListWorkItem item;

    FollowCallback(StyListWorkItem item) {
        this.item = item;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = item.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onServerError(ServerException ex) {
        String msg = ex.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = item.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = item.getResources().getString(R.string.network_not_connect);
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onSuccess(CYZSModel resultModel) {
        // A null work and an unsuccessful result both fall through to the toast below, and the
        // model is left unchanged.
        if (item.work != null && resultModel.isSuccess()) {
            if (item.work.hasFollowed == 1) {
                item.work.hasFollowed = 0;
                item.praiseImage.setImageResource(R.drawable.icon_work_unlike);
                // When fans is null or empty, this branch leaves both the list and fansCount as
                // they are.
                if (item.work.fans != null && !item.work.fans.isEmpty()) {
                    List<Fans> fansList = new ArrayList<>();
                    for (Fans fans : item.work.fans) {
                        // Keeps every entry whose userId, as a string, differs from
                        // AppContext.userId. Building a new list avoids removing items from the
                        // list while iterating over it.
                        if (!String.valueOf(fans.userId).equals(AppContext.userId))
                            fansList.add(fans);
                    }
                    item.work.fans.clear();
                    item.work.fans.addAll(fansList);
                    item.bindFans();
                    // Example: fansCount 5 becomes 4 after the current user's entry is filtered
                    // out.
                    item.work.fansCount -= 1;
                    item.bindFansCount();
                }
            } else {
                item.work.hasFollowed = 1;
                item.praiseImage.setImageResource(R.drawable.icon_work_like);
                CYZSUser user = AppContext.getUser();
                // With no logged-in user, the flag and icon still change, but no fan entry is
                // added and the count is not raised.
                if (null != user) {
                    Fans fans = new Fans();
                    fans.userType = user.userType;
                    fans.avatar = user.userAvatarUrl;
                    fans.userId = Long.valueOf(AppContext.getUser().userId);
                    if (item.work.fans == null)
                        item.work.fans = new ArrayList<>();
                    // Places the current user's entry at the front of the fans list.
                    item.work.fans.add(0, fans);
                    item.bindFans();
                    item.work.fansCount += 1;
                    item.bindFansCount();
                }
            }
        } else {
            ImageLoadUtils.showToast(item.getResources().getString(R.string.network_not_connect));
        }
    }

}
