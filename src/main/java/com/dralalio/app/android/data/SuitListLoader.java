/*
 * Pages suits from CustomSuitController, never reads local data, and leaves its load hooks empty.
 * Its public share fields, refreshCount and reportWidgets are written by SuitListCallback when a
 * first-page response arrives.
 */
package com.dralalio.app.android.data;

import android.util.SparseArray;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;

import java.util.List;

public class SuitListLoader extends BaseDataLoader<CYZSSuit> {

   public String shareLink;
   public String shareTitle;
   public String shareContent;
   public String shareImage;
   public int refreshCount;
    CustomSuitController suitController = CustomSuitController.getInstance(AppContext.baseContext);
    /**
     * Report groups from the first page's testResult, keyed by their groupType.
     */
    public SparseArray<ReportTagGroup> reportWidgets = new SparseArray<ReportTagGroup>();

    @Override
    protected void loadData(ResultCallback<CYZSSuit> callback, boolean append) {
        // The append flag goes to getPage and also to the callback, which passes it to
        // getAppendNum.
        suitController.showSuits(getPage(append), getPageSize(), new SuitListCallback(this, append, callback));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSSuit> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSSuit> list, int strategy) {

    }

    @Override
    protected void onPostLoad(List<CYZSSuit> list, int strategy) {

    }
}
