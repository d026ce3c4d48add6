package com.dralalio.app.android.ui.page.main.birthday;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * 关闭按钮点击事件
 */
class BirthdayCloseClickListener extends SafeClickListener {
    final BirthdayGiftActivity activity;

    BirthdayCloseClickListener(BirthdayGiftActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog. finish() in the activity applies the fade and push-bottom exit.
     */
    @Override
    public void onSafeClick(View v) {
        activity.finish();
    }
}
