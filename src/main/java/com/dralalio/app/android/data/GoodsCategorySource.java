/*
 * Paged loader for the goods of one category. loadData sends categoryId, the current sortOrder,
 * the page and the page size to OrderController.getRecommendGoodsList, with a
 * GoodsCategoryCallback bound to this source. That callback reads the activity field to decide
 * whether results are posted to the UI thread. No local data is used and the load hooks are empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class GoodsCategorySource extends BaseDataLoader<CYZSGoods> {

    private OrderController controller = OrderController.getInstance(AppContext.baseContext);
    public BaseActivity activity;
    private int sortOrder;
    private String categoryId;

    public GoodsCategorySource(BaseActivity activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    /**
     * Read only when a request is built, so a new order takes effect on the next loadData call and
     * does not change a request already sent.
     */
    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSGoods> callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback<CYZSGoods> callback, boolean isFirstpage) {
        controller.getRecommendGoodsList(categoryId, sortOrder,
                getPage(isFirstpage), getPageSize(),
                createCallback(callback, isFirstpage));
    }

    @Override
    protected void onPostLoad(List<CYZSGoods> list, int flag) {

    }

    @Override
    protected void onPreLoad(List<CYZSGoods> list, int flag) {

    }

    private JsonResponseHandler createCallback(ResultCallback<CYZSGoods> callback, boolean isRefresh) {
        return new GoodsCategoryCallback(this, callback, isRefresh);
    }
}
