/*
 * Runnable that selects the first tab of mainActivity's tab host, but only when the launch info
 * has no link to follow; otherwise the tab already chosen is left as it is.
 */
package com.dralalio.app.android.ui.page.main;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;

/**
 * 默认Tab处理
 */
class DefaultTabRunnable implements Runnable {
    final MainActivity mainActivity;

    DefaultTabRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // 如果启动图没有跳转，需要设置默认选中的Table
        if (AppContext.launchActiveInfo == null || TextUtils.isEmpty(AppContext.launchActiveInfo.link))
            mainActivity.tabHost.setCurrentTab(0);
    }
}
