/*
 * Shows the finished state of the account merge on BindPhoneActivity. onDone sets the fixed
 * success title, hides the hint, sets the progress bar to 1000 and swaps the icon for the
 * checklist drawable. It then schedules AccountMergeFinishRunnable on the activity's handler.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class AccountMergeProgressListener implements CountdownListener {
    final BindPhoneActivity activity;
    final TextView titleView;
    final TextView hintView;
    final LinearLayout iconLayout;

    AccountMergeProgressListener(final BindPhoneActivity activity, final TextView titleView,
                                 final TextView hintView, final LinearLayout iconLayout) {
        this.activity = activity;
        this.titleView = titleView;
        this.hintView = hintView;
        this.iconLayout = iconLayout;
    }

    @Override
    public void onDone() {
        titleView.setText("合并成功!");
        hintView.setVisibility(View.INVISIBLE);
        activity.progressBar.setProgress(1000);
        // The icon becomes a 15dp square with a 15dp left margin, each converted with dpToPx so
        // its size tracks screen density.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));
        mLayoutParams.setMargins(ScreenUtils.dpToPx(15.0F), 0, 0, 0);
        iconLayout.setLayoutParams(mLayoutParams);
        iconLayout.setBackgroundResource(R.drawable.icon_checklist);
        // Keeps the success state on screen for 1000 ms before finishBinding runs.
        final long millis = 1000;
        activity.handler.postDelayed(new AccountMergeFinishRunnable(this), millis);
    }
}
