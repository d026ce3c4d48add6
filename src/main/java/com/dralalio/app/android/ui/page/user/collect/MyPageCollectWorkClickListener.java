/*
 * A debounced click on the work collection page asks the hosting activity, which must be a
 * BaseActivity, to start login with false.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

class MyPageCollectWorkClickListener extends DebouncedClickListener {
    final MyPageCollectWorkFragment fragment;

    MyPageCollectWorkClickListener(MyPageCollectWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        ((BaseActivity) fragment.getActivity()).launchLogin(false);
    }
}
