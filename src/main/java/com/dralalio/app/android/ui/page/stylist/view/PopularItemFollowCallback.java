/*
 * Receives the server reply to a follow or unfollow request from a popular work item and mirrors
 * the change on screen. On success it flips work.hasFollowed, swaps the follow button image, edits
 * the fans list, adjusts fansCount and asks the item to rebind both. Every error path shows a
 * toast, using the exception message or a generic hint when that message is empty.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWork.Fans;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

class PopularItemFollowCallback extends SimpleSubscriber<CYZSModel>{

  final StyListPopularWorkItem workItem;

  PopularItemFollowCallback(StyListPopularWorkItem workItem){
    this.workItem = workItem;
  }

  @Override public void onNetworkError(NetworkErrorException e) {
    // The network, API and other error handlers all follow one rule: a null or empty message is
    // replaced by the generic hint string.
    String msg = e.getMessage();
    if (TextUtils.isEmpty(msg)) {
      ImageLoadUtils.showToast(workItem.getResources().getString(R.string.error_opreation_hint));
    } else {
      ImageLoadUtils.showToast(msg);
    }
  }

  @Override public void onApiError(AnalysisException e) {
    String msg = e.getMessage();
    if (TextUtils.isEmpty(msg)) {
      ImageLoadUtils.showToast(workItem.getResources().getString(R.string.error_opreation_hint));
    } else {
      ImageLoadUtils.showToast(msg);
    }
  }

  @Override public void onOtherError(Throwable e) {
    String msg = e.getMessage();
    if (TextUtils.isEmpty(msg)) {
      ImageLoadUtils.showToast(workItem.getResources().getString(R.string.error_opreation_hint));
    } else {
      ImageLoadUtils.showToast(msg);
    }
  }

  @Override public void onNext(CYZSModel cyzsModel) {
    // Nothing changes unless the work bean still exists and the reply reports success. Otherwise
    // hasFollowed is left as it was and only the hint is shown.
    if (workItem.work != null && cyzsModel.isSuccess()) {
      // Only a value of exactly 1 counts as followed; 0 or any other value takes the follow
      // branch.
      if (workItem.work.hasFollowed == 1) {
        //取消关注。
        workItem.work.hasFollowed = 0;
        workItem.followButton.setImageResource(R.drawable.favour_add_dub);

        // Unfollow keeps every fan whose id, as a string, differs from AppContext.userId and
        // refills the original list with them. For example, fans [7, 42, 9] with user 42 become
        // [7, 9] and fansCount drops from 10 to 9. With a null or empty list, neither the list nor
        // the count changes.
        if (workItem.work.fans != null && !workItem.work.fans.isEmpty()) {
          List<Fans> lists = new ArrayList<>();
          for (Fans fans : workItem.work.fans) {
            if (!String.valueOf(fans.userId).equals(AppContext.userId)) {
              lists.add(fans);
            }
          }

          workItem.work.fans.clear();
          workItem.work.fans.addAll(lists);
          workItem.bindFans();
          workItem.work.fansCount--;
          workItem.bindFansCount();
        }
      } else {
        //进行关注。
        workItem.work.hasFollowed = 1;
        workItem.followButton.setImageResource(R.drawable.favour_added_dub);

        // Follow puts the current user at the head of the fans list and adds one to fansCount.
        // With no user available, the flag and button still change but the list and count do not.
        CYZSUser user = AppContext.getUser();
        if (user != null) {
          StyListWork.Fans fan = new StyListWork.Fans();
          fan.userType = user.userType;
          fan.avatar = user.userAvatarUrl;
          fan.userId = Long.valueOf(AppContext.getUser().userId);
          if (workItem.work.fans == null) {
            workItem.work.fans = new ArrayList<>();
          }

          workItem.work.fans.add(0, fan);
          workItem.bindFans();
          workItem.work.fansCount++;
          workItem.bindFansCount();
        }
      }
    } else {
      ImageLoadUtils.showToast(workItem.getResources().getString(R.string.error_opreation_hint));
    }
  }
}
