/*
 * Applies the reply of a follow request started by StyMyWorkItemView. A successful reply flips
 * work.hasFollowed, moves work.fansCount by one and updates the icon and the count text. Errors
 * and unsuccessful replies only show a toast, using the exception message or the error_connect_net
 * string when that is empty.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

class ViewFollowCallback extends SimpleSubscriber<CYZSModel> {
    final StyMyWorkItemView itemView;
    final StyListWork work;

    ViewFollowCallback(StyMyWorkItemView itemView, StyListWork work) {
        this.itemView = itemView;
        this.work = work;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.error_connect_net));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNext(CYZSModel CYZSModel) {
        // Nothing on the work changes unless the reply is successful, so a failed request leaves
        // the state as it was.
        if (CYZSModel.isSuccess()) {
            // E.g. a followed work with fansCount 12 becomes unfollowed with 11, and an unfollowed
            // work with 12 becomes followed with 13.
            if (work.hasFollowed == 1) {
                work.fansCount--;
                work.hasFollowed = 0;
                itemView.followIcon.setImageResource(R.drawable.sty_icon_my_work_item_follow);
            } else {
                work.fansCount++;
                work.hasFollowed = 1;
                itemView.followIcon.setImageResource(R.drawable.sty_icon_my_work_item_followed);
            }
            // In both directions the text is redrawn from the updated count through
            // formatCountWan.
            itemView.fansCountText.setText(StringUtils.formatCountWan(work.fansCount));
        } else {
            ImageLoadUtils.showToast(itemView.getResources().getString(R.string.error_connect_net));
        }
    }
}
