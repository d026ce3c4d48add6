/*
 * Paged goods loader for one category. It calls GoodsController.getGoodsListByUserId with the
 * category id, oldOfNew, pageSize and filter, plus the base class's page and page size. The
 * response goes to a GoodsListCallback with a save flag of 0. That callback fills recommendGoods
 * on the first page, as a side list next to dataList. No local data is used and the load hooks are
 * empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class GoodsListSource extends BaseDataLoader<CYZSGoods> {
    private GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
    public ArrayList<CYZSGoods> recommendGoods;
    private int pageSize;
    private String filter;

    public GoodsListSource(String categoryID, int oldOfNew, int pageSize, String filter) {
        recommendGoods = new ArrayList<CYZSGoods>();
        this.categoryID = categoryID;
        this.oldOfNew = oldOfNew;
        this.pageSize = pageSize;
        this.filter = filter;
    }

    /**
     * Leaves oldOfNew and pageSize at 0 and filter null, and they are sent as they are.
     */
    public GoodsListSource(String categoryId) {
        recommendGoods = new ArrayList<CYZSGoods>();
        this.categoryID = categoryId;
    }

    private String categoryID;
    private int oldOfNew;

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSGoods> callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback<CYZSGoods> callback, boolean isFirstpage) {
        controller.getGoodsListByUserId(categoryID, oldOfNew, pageSize, filter,
                getPage(isFirstpage), getPageSize(), createCallback(
                        callback, isFirstpage, 0));
    }

    private JsonResponseHandler createCallback(ResultCallback<CYZSGoods> callback, boolean isFirstpage, int isSaved) {
        return new GoodsListCallback(this, isSaved, isFirstpage, callback);
    }

    @Override
    protected void onPostLoad(List<CYZSGoods> list, int flag) {

    }

    @Override
    protected void onPreLoad(List<CYZSGoods> list, int flag) {

    }

    /**
     * 设置请求每页数量
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        // Changes only the pageSize value passed as its own argument; getPageSize() from the base
        // class is sent separately in the same call.
        this.pageSize = pageSize;
    }
}
