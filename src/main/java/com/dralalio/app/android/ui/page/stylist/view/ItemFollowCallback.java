/*
 * Applies the result of a follow toggle to a StyListWorkItem. A successful reply flips
 * work.hasFollowed, swaps the follow button icon, and edits the work's fan list and fan count in
 * place before rebinding them. Errors and unsuccessful replies only show a toast, using the
 * exception message or the error_connect_net string when that is empty, so the bound work is left
 * as it was.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

class ItemFollowCallback extends SimpleSubscriber<CYZSModel> {
    final StyListWorkItem item;

    ItemFollowCallback(StyListWorkItem item) {
        this.item = item;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(item.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(item.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(item.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNext(CYZSModel CYZSModel) {
        // A null work on the item is treated like a failed reply.
        if (item.work == null || !CYZSModel.isSuccess()) {
            ImageLoadUtils.showToast(item.getResources().getString(R.string.error_connect_net));
            return;
        }
        if (item.work.hasFollowed == 1) {
            item.work.hasFollowed = 0;
            item.followButton.setImageResource(R.drawable.sty_icon_my_work_item_follow);
            if (item.work.fans != null && !item.work.fans.isEmpty()) {
                // Unfollow drops every fan whose userId, as a string, equals AppContext.userId;
                // e.g. fans [A, me] with fansCount 10 become [A] with fansCount 9.
                List<StyListWork.Fans> fans = new ArrayList<>();
                for (StyListWork.Fans f : item.work.fans) {
                    if (!String.valueOf(f.userId).equals(AppContext.userId)) {
                        fans.add(f);
                    }
                }
                // The filtered copy is written back into the same list object, and only then are
                // the fans row and the count rebound.
                item.work.fans.clear();
                item.work.fans.addAll(fans);
                item.bindFans();
                // The count only drops when the fan list was non-empty, and it drops by one even
                // if no entry matched the current user.
                item.work.fansCount--;
                item.bindFansCount();
            }
        } else {
            item.work.hasFollowed = 1;
            item.followButton.setImageResource(R.drawable.sty_icon_my_work_item_followed);
            // With no logged-in user, hasFollowed and the icon still change, but the fan list and
            // the count do not.
            CYZSUser user = AppContext.getUser();
            if (user != null) {
                StyListWork.Fans fans = new StyListWork.Fans();
                fans.userType = user.userType;
                fans.avatar = user.userAvatarUrl;
                fans.userId = Long.valueOf(AppContext.getUser().userId);
                if (item.work.fans == null) {
                    item.work.fans = new ArrayList<>();
                }

                // A null list is created first, and the new fan goes to index 0 so the current
                // user shows first.
                item.work.fans.add(0, fans);
                item.bindFans();
                item.work.fansCount++;
                item.bindFansCount();
            }
        }
    }
}
