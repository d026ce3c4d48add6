/*
 * Loads the suit tags into the activity's suitTags, then posts SuitIndexUpdateRunnable to the UI
 * thread, which reads that field to fill the suggestion adapter.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.utils.SuitTagUtils;

/**
 * description : 主体搜索数据加载
 */
class SuitLoadRunnable implements Runnable {

    final SearchSuitActivity activity;

    SuitLoadRunnable(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.suitTags = SuitTagUtils.getSuitTags();
        this.activity.runOnUiThread(new SuitIndexUpdateRunnable(this));
    }
}
