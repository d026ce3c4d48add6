/*
 * Loads the suits of one category from SuitController, 20 per page, by category id and name. It
 * keeps no local cache: hasLocalData reports nothing stored and both load hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class SuitCategoryPageLoader extends BaseDataLoader<CYZSSuit> {
    private SuitController suitController;
    BaseActivity activity;
    private String categoryId;
    private String categoryName;

    public SuitCategoryPageLoader() {
        suitController = SuitController.getInstance(AppContext.baseContext);
    }

    /**
     * Chains to the no-argument constructor for the controller; with activity set, replies are
     * merged on its UI thread.
     */
    public SuitCategoryPageLoader(BaseActivity activity, String categoryId, String categoryName) {
        this();
        this.activity = activity;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    protected boolean hasLocalData(ResultCallback resultCallback) {
        return false;
    }

    @Override
    protected void onPostLoad(List<CYZSSuit> suits, int status) {

    }

    @Override
    protected void onPreLoad(List<CYZSSuit> suits, int status) {

    }

    @Override
    public void loadData(ResultCallback<CYZSSuit> resultCallback, boolean refresh) {
        int page = getPage(refresh);
        // The page size 20 is passed directly, not taken from getPageSize.
        suitController.getListBySuit(categoryId, categoryName, page, 20, new SuitCategoryResponseCallback(this, refresh, resultCallback));
    }
}
