/*
 * Paged loader for CYZSSuit lists. Callers set a category and add keywords, then each loadData
 * call asks SuitController for one page of that category's detail. hasLocalData always answers
 * false. Results come back through ManualSuitPageCallback, which receives this loader, the
 * caller's listener and the refresh flag.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ManualSuitLoader extends BaseDataLoader<CYZSSuit> {
    private SuitController suitController = SuitController.getInstance(AppContext.baseContext);

    public ManualInfo detailCache = new ManualInfo();

    boolean initialLoaded;
    private int categoryId;
    private ArrayList<String> keywords = new ArrayList<>();
    public BaseActivity activity;

    public ManualSuitLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCategoryId(int id) {
        // The category defaults to 0 until set, so set it before the first loadData.
        categoryId = id;
    }

    public void addKeywords(ArrayList<String> keywords) {
        if (keywords == null) {
            return;
        }
        // Keywords accumulate across calls and nothing here clears them. Duplicates are kept, and
        // every later request carries all of them.
        this.keywords.addAll(keywords);
    }

    @Override
    protected boolean hasLocalData(ResultCallback resultCallback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSSuit> data, int pageNumber) {
    }

    @Override
    protected void onPostLoad(List<CYZSSuit> data, int pageNumber) {
    }

    @Override
    public void loadData(ResultCallback<CYZSSuit> listener, boolean isRefresh) {
        // getPage(isRefresh) chooses the page number, and 20 is the page size.
        suitController.getSubIndexDetail(categoryId, keywords, getPage(isRefresh), 20, new ManualSuitPageCallback(this, listener, isRefresh));
    }
}
