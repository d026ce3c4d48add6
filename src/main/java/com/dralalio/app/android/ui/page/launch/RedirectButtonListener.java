/*
 * Debounced click handler for the button on AppStart's retry panel; a click only runs
 * AppContext.initUser again.
 */
package com.dralalio.app.android.ui.page.launch;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;

class RedirectButtonListener extends DebouncedClickListener {

    final AppStart appStart;

    RedirectButtonListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onDebouncedClick(View v) {
        //点击后重新获取用户信息
        AppContext.instance.initUser();
    }
}
