/*
 * Pages through the collected-suit list with SuitController.getCollectSuitList, 20 items per page.
 * The keyword is fixed at construction, and category is set from within the package. Only the
 * plain list (no keyword and no category) uses the SuitDb cache: it is read when offline and saved
 * through the pre- and post-load hooks with type 2. CachedSuitListCallback parses each reply and
 * updates the discount counters kept here.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.db.SuitDb;

import java.util.List;

public class CachedSuitListLoader extends SuitListDataSource {

    private SuitController apiController = SuitController.getInstance(AppContext.baseContext);
    String category;

    /**
     * discountCount, cachedDiscountCount and pageNo are shared with CachedSuitListCallback. pageNo
     * is also sent with each request and decides whether the discount count is read fresh or taken
     * from cachedDiscountCount.
     */
    int discountCount;
    int cachedDiscountCount;
    int pageNo;
    private String keyword;

    public CachedSuitListLoader(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Cached suits are served only offline and only for the unfiltered list, read from SuitDb
        // at offset getTotalNum() with the page size. It returns true only after delivering a
        // non-empty cached page, which passes refresh true and status 0 to getAppendNum.
        if (!hasKeyword() && TextUtils.isEmpty(category) && !AppContext.isNetworkConnected()) {
            List<CYZSSuit> list = SuitDb.getSuitsByType(getTotalNum(), getPageSize(), 2);
            if (!list.isEmpty()) {
                DataMessage<CYZSSuit> callbackData = DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList);
                callback.onResult(callbackData);
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadData(final ResultCallback callback, final boolean refresh) {
        // Keyword searches parse suits with type 2; the plain collected list uses -1.
        int suitType = hasKeyword() ? 2 : -1;

        apiController.getCollectSuitList(keyword, category, getPage(refresh), getPageSize(),
                pageNo, new CachedSuitListCallback(this, suitType, refresh, callback));
    }

    private boolean hasKeyword(){
        return !TextUtils.isEmpty(keyword);
    }

    @Override
    protected void onPreLoad(List list, int totalNum) {
        if (!hasKeyword() && TextUtils.isEmpty(category)) {
            saveSuitList(list, totalNum, 2);
        }
    }

    @Override
    protected void onPostLoad(List list, int totalNum) {
        if (!hasKeyword() && TextUtils.isEmpty(category)) {
            saveSuitsMore(list, totalNum, 2);
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
