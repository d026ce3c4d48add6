/*
 * Starts the search image's slide-out sequence on tap; the search page itself opens only after the
 * slide animation ends.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * ICY - 首页 - search按钮点击
 */
class ICYSearchImageClickListener extends DebouncedClickListener {

    final ICYSearchImage searchImage;

    ICYSearchImageClickListener(ICYSearchImage searchImage) {
        this.searchImage = searchImage;
    }

    @Override
    public void onDebouncedClick(View v) {
        //搜索
        searchImage.slideOutAndSearch();
    }

}
