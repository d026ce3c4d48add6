/*
 * Receives the result of a follow or unfollow request for a popular work item and updates that
 * item's shared work object in place. Each error callback shows a toast. A successful result flips
 * the work's follow flag and icon. It then edits the fan list and fan count and rebinds both
 * through the item.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

class FollowCallback2 extends SimpleSubscriber<CYZSModel> {
   FollowCallback2(StyListPopularWorkItem aThis) {
      workItem=aThis;
   }

   /**
    * The item whose work data, follow icon and bind methods are changed when a response arrives.
    */
   final StyListPopularWorkItem workItem;

   @Override
   public void onNetworkError(NetworkErrorException e) {
      String message = e.getMessage();
      // TextUtils.isEmpty is true for both null and "", so an exception without a message shows
      // the network_not_connect string instead.
      if (TextUtils.isEmpty(message)) {
         ImageLoadUtils.showToast(workItem.getResources().getString(R.string.network_not_connect));
      } else {
         ImageLoadUtils.showToast(message);
      }
   }

   @Override
   public void onServerError(ServerException e) {
      String message = e.getMessage();
      // Uses the same fallback as the network-error branch.
      if (TextUtils.isEmpty(message)) {
         ImageLoadUtils.showToast(workItem.getResources().getString(R.string.network_not_connect));
      } else {
         ImageLoadUtils.showToast(message);
      }
   }

   @Override
   public void onOtherError(Throwable e) {
      String message = e.getMessage();
      if (TextUtils.isEmpty(message)) {
         ImageLoadUtils.showToast(workItem.getResources().getString(R.string.network_not_connect));
      } else {
         ImageLoadUtils.showToast(message);
      }
   }

   @Override
   public void onNext(CYZSModel model) {
      // A null work or an unsuccessful model leads to the generic toast, and nothing is changed.
      if (workItem.work != null && model.isSuccess()) {
         // A flag of 1 means the work is currently followed, so this success unfollows it.
         if (workItem.work.hasFollowed == 1) {
            workItem.work.hasFollowed = 0;
            workItem.followIcon.setImageResource(R.drawable.icon_work_unlike);
            // The fan list and count change only when the list already has entries; with a null or
            // empty list, only the flag and icon flip.
            if (workItem.work.fans != null && !workItem.work.fans.isEmpty()) {
               List<StyListWork.Fans> newFans = new ArrayList<>();
               for (StyListWork.Fans fans : workItem.work.fans) {
                  // Ids are compared as strings, so a userId of 42 matches a current id of "42".
                  // Every matching entry is dropped, not just the first.
                  if(!String.valueOf(fans.userId).equals(AppContext.currentUserId)){
                     newFans.add(fans);
                  }
               }
               // Clearing and refilling keeps the same list instance on the work, so anything else
               // holding that list sees the change.
               workItem.work.fans.clear();
               workItem.work.fans.addAll(newFans);
               workItem.bindFans();
               // The count drops by one, for example from 5 to 4, before bindFansCount reads it.
               workItem.work.fansCount--;
               workItem.bindFansCount();
            }
         } else {
            workItem.work.hasFollowed = 1;
            workItem.followIcon.setImageResource(R.drawable.icon_work_like);
            CYZSUser user = AppContext.getCurrentUser();
            // With no logged-in user, the work is marked followed but no fan entry is added and
            // the count stays the same.
            if (user != null) {
               StyListWork.Fans fans = new StyListWork.Fans();
               fans.userType = user.userType;
               fans.avatar = user.userAvatarUrl;
               fans.userId = Long.valueOf(AppContext.getCurrentUser().userId);
               // The list is created on demand so the add below cannot hit a null field.
               if (workItem.work.fans == null) {
                  workItem.work.fans = new ArrayList<>();
               }
               // Inserting at index 0 puts the current user first in the rebound fan row.
               workItem.work.fans.add(0, fans);
               workItem.bindFans();
               workItem.work.fansCount++;
               workItem.bindFansCount();
            }
         }
      } else {
         ImageLoadUtils.showToast(workItem.getResources().getString(R.string.network_not_connect));
      }
   }
}
