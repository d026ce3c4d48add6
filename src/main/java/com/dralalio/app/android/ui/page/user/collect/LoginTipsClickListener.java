/*
 * Handles a click on the collect page's login tip by casting the hosting activity to BaseActivity
 * and calling showLogin with false.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

class LoginTipsClickListener extends DebouncedClickListener {
    final CollectSuitFragment fragment;

    LoginTipsClickListener(CollectSuitFragment collectSuitFragment) {
        super();
        this.fragment = collectSuitFragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        ((BaseActivity) fragment.getActivity()).showLogin(false);
    }
}
