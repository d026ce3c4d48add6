package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class CollectClickListener extends SafeClickListener {
    final MyPageFragment page;

    CollectClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onSafeClick(View view) { MyCollectActivity.start(page.activity, "", null); page.logEvent("3"); }
}
