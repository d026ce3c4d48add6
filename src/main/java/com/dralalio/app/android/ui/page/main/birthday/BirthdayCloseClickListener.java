/*
 * Click listener for the birthday gift screen's close control; when its debounced click fires, it
 * finishes the activity it was built with.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 关闭按钮点击事件
 */
class BirthdayCloseClickListener extends DebouncedClickListener {
    final BirthdayGiftActivity activity;

    BirthdayCloseClickListener(BirthdayGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.finish();
    }
}
