/*
 * Paged search loader. loadData sends the keyword, categoryId and page to SuitController.getList
 * with a page size fixed at 20. The response handler comes from SuitListDataSource.createCallback,
 * with -1 as its last argument. No local data is used.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.SuitController;

import java.util.List;

public class KeywordGoodsSource extends SuitListDataSource {

    private SuitController controller = SuitController.getInstance(AppContext.baseContext);
    private String keyword;
    /**
     * Never assigned in this class, so requests carry 0.
     */
    private int categoryId;

    public KeywordGoodsSource(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPostLoad(List list, int flag) {

    }

    @Override
    protected void onPreLoad(List list, int flag) {

    }
    @Override
    public void loadData(ResultCallback callback, boolean isFirstpage) {
        controller.getList(keyword, categoryId, getPage(isFirstpage),
                getPageSize(), createCallback(callback,isFirstpage,
                -1));
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
