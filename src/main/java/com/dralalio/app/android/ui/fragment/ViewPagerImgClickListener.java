/*
 * Shows or hides the big-image pager's top bar and function controls on each image tap.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 图片单击监听，根据 topBar 当前是否显示来切换显示状态
 */
class ViewPagerImgClickListener extends DebouncedClickListener {
    final ViewPagerBigImgFragment fragment;
    final int position;

    ViewPagerImgClickListener(ViewPagerBigImgFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        LogUtil.debug("VIEW_PAGER_REFRESH position = " + position + ", img click!");
        // isShown is false when the bar or any ancestor is hidden, so a hidden bar gives show true
        // and a shown bar hides them. The position is only logged.
        boolean show = !fragment.topBar.isShown();
        fragment.updateFuncVisibility(show);
    }
}
