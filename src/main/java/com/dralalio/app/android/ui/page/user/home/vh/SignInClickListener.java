/*
 * Handles the sign-in quick entry: if the holder's model has a check-in link, it logs the tap,
 * opens that link through DeepLinkRouter and clears the sign-in reminder.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * QuickEntry-签到点击事件
 */

class SignInClickListener extends DebouncedClickListener {

    final QuickEntryVH holder;

    SignInClickListener(QuickEntryVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 没有签到地址时不处理
        if (null == holder.vhModel || null == holder.vhModel.user
                || TextUtils.isEmpty(holder.vhModel.user.checkinLink))
            return;

        // The event is logged only after the guard, so taps with no model, no user or an empty
        // link are neither routed nor counted.
        EventStats.trackEventWithType("mine", "signIn", "mine", "click", null);

        //获取签到地址
        String url = holder.vhModel.user.checkinLink;

        //进行签到
        DeepLinkRouter.openUri(url, holder.mContext, true);

        //更新签到提醒状态
        holder.vhModel.user.checkinTip = false;
        // The model flag and the reminder view are changed together so they stay in step.
        holder.signInTipImageView.setVisibility(View.GONE);
    }

}
