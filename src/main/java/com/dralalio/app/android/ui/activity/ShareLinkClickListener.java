/*
 * On a debounced click, shares a fixed web page link without an image through WeixinShareManager.
 * It uses text built by ShareUtils.buildShareText for type 5, then records the click with code
 * 103.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.WeixinShareManager;

class ShareLinkClickListener extends DebouncedClickListener {
    final SearchInterestedListActivity activity;

    ShareLinkClickListener(SearchInterestedListActivity searchInterestedListActivity) {
        super();
        activity = searchInterestedListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        WeixinShareManager.getInstance().shareWebPageNoImage("http://www.shop.example/app", ((String)null), ShareUtils.buildShareText(5, ((String)null), null), 1, activity, true);
        ShareUtils.shareClick(103, 5, ((String)null));
    }
}
