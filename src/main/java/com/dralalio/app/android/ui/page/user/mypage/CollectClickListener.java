/*
 * Opens the collect screen with an empty string and a null argument, then logs event "3" through
 * the page.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class CollectClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    CollectClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onDebouncedClick(View view) { MyCollectActivity.start(page.activity, "", null); page.logEvent("3"); }
}
