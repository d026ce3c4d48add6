/*
 * Runs a combined search by keyword through SearchController. search stores the keyword and then
 * calls load. loadData sends the stored page and keyword, and SearchCombineCallback handles the
 * reply. Nothing is cached locally.
 */
package com.dralalio.app.android.data;

import android.content.Context;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.ui.page.search.combine.a.CombineParser;

import java.util.List;

/**
 * 综合查询
 */
public class SearchCombineDataAccessor extends BaseDataLoader {
    private SearchController searchController;
    public CombineParser combineFilter;
    private String keyword;
    /**
     * Starts at 1 and changes only through setPage, not through the load-more flag.
     */
    private int page = 1;

    public SearchCombineDataAccessor(Context context) {
        searchController = SearchController.getInstance(context);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void search(ResultCallback callback, String str) {
        // The keyword is stored before load so that a loadData call made during load sends the new
        // keyword.
        keyword = str;
        load(callback);
    }

    @Override
    protected void loadData(ResultCallback callback, boolean isFirstPage) {
        // The isFirstPage flag is ignored here. The page sent is the field set by setPage.
        searchController.getCombineResult(page, keyword, createCallback(callback));
    }

    private JsonResponseHandler createCallback(ResultCallback resultCallback) {
        return new SearchCombineCallback(this, resultCallback);
    }

    @Override
    protected void onPreLoad(List models, int type) {
    }

    @Override
    protected void onPostLoad(List models, int type) {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }
}
