/*
 * Loads a category goods list from GoodsController by listType, category, sort order and filter,
 * paging through BaseDataLoader. The most recent callback is kept so that GoodsListResponseHandler
 * can ignore responses belonging to a different callback. There is no local cache.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class GoodsListLoader extends BaseDataLoader<CYZSGoods> {

    BaseActivity activity;

    private GoodsController goodsController;

    int listType;

    private int categoryId;

    private int filter;

    private int sortOrder;

    ResultCallback callback;


    public GoodsListLoader(BaseActivity activity, int listType) {
        this.activity = activity;
        this.listType = listType;
        goodsController = GoodsController.getInstance(activity);
    }

    /**
     * Negative sortOrder and filter are clamped to 0; categoryId is stored as given. The values
     * apply to the next loadData call.
     */
    public void setFilter(int categoryId, int sortOrder, int filter) {
        this.categoryId = categoryId;

        if (sortOrder < 0) {
            sortOrder = 0;
        }

        this.sortOrder = sortOrder;

        if (filter < 0) {
            filter = 0;
        }

        this.filter = filter;


    }


    @Override
    protected void loadData(ResultCallback<CYZSGoods> callback, boolean refresh) {

        // Stored before the request is sent. A later load with a different callback makes the
        // handler of this request drop its response.
        this.callback = callback;
        goodsController.getGoodsListByCategoryId(listType, categoryId, sortOrder, filter, getPage(refresh), getPageSize(), new GoodsListResponseHandler(this, callback, refresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSGoods> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSGoods> list, int type) {

    }

    @Override
    protected void onPostLoad(List<CYZSGoods> list, int type) {

    }
}
