/*
 * Debounced click handler for the shopping page's search bar. It logs an analytics event and then
 * opens the search page.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.SearchTipsManager;

/**
 * Extends the debounced base, so rapid repeat taps trigger at most one navigation, as far as the
 * base class ensures.
 */
class SearchBarClickListener extends DebouncedClickListener {
    final ShoppingGoodsFragment fragment;

    SearchBarClickListener(ShoppingGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        //跳转专题搜索页面
        MobclickAgent.onEvent(fragment.getContext(), "SHOP_TAB_SEARCH_BAR");
        // The server-provided link in AppContext.goodsSearchLink takes priority. The built-in
        // search is used only when that link is empty.
        if (TextUtils.isEmpty(AppContext.goodsSearchLink)) {
            SearchTipsManager.startSearch(fragment.activity, "专题");
        } else {
            //根据有限服务器指定的路由来进行跳转
            DeepLinkRouter.openUri(AppContext.goodsSearchLink, fragment.getContext(), true);
        }
    }
}
