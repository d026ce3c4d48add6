/*
 * Pages suits for one key through SuitController, 20 per page, and picks the request by key: "最新"
 * uses getChoiceness, keywordSearch uses getListByTag, and any other key uses getListByCategory.
 * Only the "最新" key is cached in SuitDb; hasLocalData reads it back and the two load hooks write
 * it. SuitResponseCallback merges each reply and fills mostIn.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.db.SuitDb;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SuitPageLoader extends BaseDataLoader<CYZSSuit> {
    private SuitController suitController;
    /**
     * Set by SuitResponseCallback from data.inSuits when a reply for a non-"最新" key arrives while
     * the current page is 1.
     */
    public ArrayList<MostIN> mostIn;
    /**
     * Read at each loadData call for keys other than "最新", so it must be set before loading.
     */
    public boolean keywordSearch;
    /**
     * The category, tag keyword or "最新" this loader pages through.
     */
    String key;

    public SuitPageLoader(String key) {
        this.suitController = SuitController.getInstance(AppContext.baseContext);
        this.key = key;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSSuit> resultCallback) {
        if ("最新".equals(key)) {
            // The offset is the count already loaded, so each cached read continues after what is
            // already shown.
            List<CYZSSuit> list = SuitDb.getSuitsByCategory(getTotalNum(), getPageSize(), key);
            LogUtil.debug("搭配滑动 getDataFromDb list size = " + list.size() + ", list = " + list);
            if (!list.isEmpty()) {
                DataMessage<CYZSSuit> dataMessage = new DataMessage<>();
                dataMessage.status = 0;
                // status is set before getAppendNum reads it, marking these suits as cached.
                dataMessage.appendNum = getAppendNum(true, list, dataMessage.status);
                dataMessage.totalNum = getTotalNum();
                dataMessage.dataList = dataList;
                resultCallback.onResult(dataMessage);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPostLoad(List<CYZSSuit> suits, int status) {
        if (status == 1) {
            if ("最新".equals(key)) {
                SuitDb.replaceSuitsByCategory(suits, 0, key);
            }
        }
    }

    @Override
    protected void onPreLoad(List<CYZSSuit> suits, int status) {
        if ("最新".equals(key)) {
            // Only a server batch seen while currentPage is 2 replaces the stored suits; later
            // pages are not stored by this hook.
            if (status == 1 && 2 == currentPage) {
                SuitDb.replaceSuitsByCategory(suits, 0, key);
            }
        }
    }

    @Override
    public void loadData(ResultCallback<CYZSSuit> resultCallback, boolean refresh) {
        int page = getPage(refresh);
        if ("最新".equals(key)) {//搭配——最新
            suitController.getChoiceness(page, getPageSize(), createResponseCallback(resultCallback, refresh));
        } else {
            if (keywordSearch) {//搭配——搜索
                suitController.getListByTag(key, page, getPageSize(), createResponseCallback(resultCallback, refresh));
            } else {//搭配——分类
                suitController.getListByCategory(page, getPageSize(), key, createResponseCallback(resultCallback, refresh));
            }
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    //创建一个根据当前加载状态和key值的回调
    private JsonResponseHandler createResponseCallback(ResultCallback<CYZSSuit> resultCallback, boolean refresh) {
        return new SuitResponseCallback(this, refresh, resultCallback);
    }
}
