/*
 * Handles the result of the shopping home menu request for ShoppingHomeFragment. On success it
 * draws the menu headers, empties the daily goods list and, when the menu allows it, starts
 * loading the first daily page. On error it picks a state by whether anything usable is shown and
 * toasts the message. Both paths stop the refresh indicator.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import com.dralalio.app.android.callback.ListCallback;
import com.dralalio.app.android.data.BaseDataSource;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.ui.page.shopping.daily.GoodsDailyAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.loader.GoodsDailyListLoader;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 购物主页菜单数据解析返回处理
 */
class GoodsMenuCallback extends ListCallback<GoodsMenuModel> {
    final ShoppingHomeFragment fragment;

    GoodsMenuCallback(ShoppingHomeFragment fragment, BaseDataSource dataSource) {
        super(dataSource);

        this.fragment = fragment;
    }

    @Override
    public void showError(String errmsg, String errno) {
        // 根据是否有数据，显示错误状态或数据状态
        if (fragment.isListEmpty()) {
            fragment.setState(4);
        } else {
            fragment.setState(1);
        }
        ImageLoadUtils.showToast(errmsg);
        fragment.stopRefresh();
    }

    @Override
    public void onSuccess(DataResult result) {
        // The menu is read from the presenter's dataModel, not from result; when it is null no
        // headers are drawn and the daily list and load-more stay off.
        GoodsMenuModel menuModel = (GoodsMenuModel) fragment.goodsMenuPresenter.dataModel;

        if (menuModel != null) {
            fragment.renderMenu(menuModel);
        }

        fragment.setState(1);
        fragment.stopRefresh();
        ((GoodsDailyAdapter) fragment.adapter).clearItems();
        ((GoodsDailyAdapter) fragment.adapter).notifyDataSetChanged();
        // The adapter was just emptied, so the first page loaded here replaces old rows instead of
        // appending to them; any isShowDailyGoods other than 1 leaves the list empty and hides its
        // dividers.
        if (menuModel != null && menuModel.isShowDailyGoods == 1) {
            ((GoodsDailyListLoader) fragment.dataAccessor).load(fragment.getPageDataSource(true));
        } else {
            fragment.recyclerView.setDividersVisible(false, false);
        }

        // Paging follows the same flag as the daily load, so load-more is on only when
        // isShowDailyGoods is 1.
        fragment.setLoadMoreEnabled(menuModel != null && menuModel.isShowDailyGoods == 1);

        fragment.initSearchKeywords();
    }
}
