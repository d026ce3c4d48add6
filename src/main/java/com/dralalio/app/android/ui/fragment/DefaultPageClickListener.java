/*
 * On tap, starts UpdateManager's update check through its shared instance, passing the host
 * activity and true.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.update.UpdateManager;

/**
 * 缺省页面按钮点击监听器，检查更新
 */
class DefaultPageClickListener extends DebouncedClickListener {
    final DefaultPageFragment fragment;

    DefaultPageClickListener(DefaultPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        UpdateManager.getInstance().checkUpdate(fragment.getActivity(), true);
    }
}
