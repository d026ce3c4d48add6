/*
 * Closes the card-list activity when run, and does nothing if the activity is already finishing.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 创建一个关闭页面的runnable
 */
class FinishActivityRunnable implements Runnable {

    /**
     * 维护一个主对象的引用
     */
    final StyListWorkCardListActivity activity;

    /**
     * 主构造函数
     * @param activity 主对象
     */
    FinishActivityRunnable(StyListWorkCardListActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭页面
     */
    @Override
    public void run() {
        // The check prevents a second finish() if the page already started closing before this
        // runs.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
