/*
 * Routes a debounced tap on the back button to CMBCWebActivity.goBack, which either closes the
 * page when payStatus is "2" or walks back through web history.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 返回按钮点击事件
 */
class CMBCBackClickListener extends DebouncedClickListener {

    final CMBCWebActivity activity;

    CMBCBackClickListener(CMBCWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }

}
