/*
 * Ends the pull-to-refresh indicator on the activity behind the given tab listener; it is posted
 * after a tab switch.
 */
package com.dralalio.app.android.ui.page.broadcast;

/**
 * type: 切换 tab 后延迟执行的刷新任务
 */
class TabRefreshRunnable implements Runnable {

    final TabClickListener listener;

    TabRefreshRunnable(TabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pullRefreshList.onRefreshComplete();
    }
}
